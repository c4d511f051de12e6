/*
 * Declares the callbacks a story page uses to reach its host: paging, timer end, long press and
 * pause, the swipe-up animation, dismissal, tracking, and suspend lookups of stories, pages and
 * stored entities by id.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.db.ZStoriesEntity
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

interface ZStoryPageListener {

    fun scrollToPage(pageNo : Int)

    fun scrollToNextPage(scrolledFullscreen: Boolean, oldpageno: Int)

    fun onTimerEnded(isForward: Boolean)

    fun onLongPressViewsVisibility(isPlaying: Boolean)

    fun showSwipeUpAnimation(
        swipeUpContainerData: SwipeUpContainerData,
        pageAnimAlpha: Int,
        pageAnimScale: Float
    )

    /**
     * Nullable, so callers must handle the case where there is no current page.
     */
    fun getCurrentPageNumber(): Int?

    fun onNextStory()

    fun trackEvent(data: BaseTrackingData?, trackObjectId: String?)

    /**
     * Suspends and returns Any?, so callers must call it from a coroutine and cast the result
     * themselves.
     */
    suspend fun fetchStoryById(storyId: String): Any?

    suspend fun fetchPageData(pageNumber: Int, storyId: String): Any?

    fun onPageFinished()

    fun onStoryPaused()

    fun onStoryLongPressed(longPressed: Boolean)

    fun onDismiss()

    fun getCurrentStoryId(): String?

    fun getStoryParentId(): String?

    suspend fun loadStoryFromDb(storyId: String): ZStoriesEntity?
}
