/*
 * Contract through which a story page reports playback events to its host: timer end, page
 * scrolls, the swipe-up animation, long presses and received piggyback data.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData

interface ZStoryPlaybackCallbacks {

    fun getCurrentPageNumber(): Int?

    fun onTimerEnded(isManualScroll: Boolean)

    fun scrollToNextPage(shouldAnimate: Boolean, duration: Int)

    fun showSwipeUpAnimation(container: SwipeUpContainerData, height: Int, width: Float)

    fun onStoryLongPressed(pause: Boolean)

    fun onLongPressViewsVisibility(isVisible: Boolean)

    fun onStoryDataReceived(piggy: ZStoryTypePiggybackData?)
}
