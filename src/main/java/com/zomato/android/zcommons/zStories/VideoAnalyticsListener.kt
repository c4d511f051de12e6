package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

class VideoAnalyticsListener(
    private val type: ZStoryFragmentType3?
) : AnalyticsListener {

    /**
     * Reports each audio underrun's time since the last feed, but only while the fragment is
     * attached and its activity alive.
     */
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        val fragment = type?.takeIf { it.isAdded } ?: return
        fragment.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?: return
        if (fragment.storyData == null) return
        if (UiLibBridge.delegate != null) {
            // The time since the last feed is sent as whole seconds, e.g. 2750 ms becomes "2".
            AnalyticsTrackingProvider().trackEvent(mapOf("var3" to (elapsedSinceLastFeedMs / 1000).toString(), "var8" to fragment.sessionId), "event2")
        }
    }
}
