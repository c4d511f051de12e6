/*
 * Declares the callbacks a story host implements: tracking of taps, views and actions, paging by
 * position, progress updates with pause state, pause, resume and close events, the current story
 * index and a timer reset.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource

interface ZStoryActionCallback {
    fun trackStoryTap(data: BaseTrackingData?)

    fun trackStoryView(data: BaseTrackingData?)

    fun trackStoryAction(
        data: BaseTrackingData?,
        actionType: String?,
    )

    fun scrollToStory(position: Int)

    fun setStoryPage(position: Int)

    fun onStoryProgressUpdate(
        progress: Long?,
        isPaused: Boolean?,
        source: TrackingSource?,
    )

    fun onStoriesPaused()

    fun onStoriesResumed()

    fun onStoriesClosed()

    fun setStoriesPlaying(isPlaying: Boolean?)

    fun getCurrentStoryIndex(): Int

    fun resetStoryTimer()
}
