package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

class VideoAnalyticsListener(
    private val type: ZStoryFragmentType3?
) : AnalyticsListener {

    /**
     * Reports the buffered position on each callback, but only while the fragment is attached and
     * its activity alive.
     */
    override fun l(
        eventTime: AnalyticsListener.EventTime,
        playbackState: Int,
        playbackPositionMs: Long,
        bufferedPositionMs: Long
    ) {
        val fragment = type?.takeIf { it.isAdded } ?: return
        fragment.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?: return
        if (fragment.storyData == null) return
        if (UiLibBridge.delegate != null) {
            // Buffered position is sent as whole seconds, e.g. 2750 ms becomes "2".
            AnalyticsTrackingProvider().zEventTrack("event2", mapOf("var3" to (bufferedPositionMs / 1000).toString(), "var8" to fragment.sessionId))
        }
    }
}
