/*
 * Reports how long a static image story took to load once its bitmap arrives. The time since the
 * fragment's dataStartTime goes out with the session id through the UI library bridge, and a load
 * start or failure sends nothing.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.zimageloader.ZImageLoader

class StoryImageLoadListener(
    private val storyData: ZStoryType3Data,
    private val type: ZStoryFragmentType3
) : ZImageLoader.ImageLoadCallback {

    override fun onLoadStarted() {}

    override fun onResourceReady(resource: Bitmap) {
        // Only track for static image stories
        if (storyData.media?.mediaData is ImageData) {
            // Loads that finish on a hidden page or a video story are not timed.
            if (type.isPageVisible && !type.isVideo) {
                // In milliseconds, e.g. a bitmap ready at 5300 after a start of 5000 gives 300.
                val time = (System.currentTimeMillis() - type.dataStartTime)
                if (UiLibBridge.delegate != null) {
                    // The bridge takes the event's variables by position: var4 is the load time, var8 the session.
                    UiLibBridge.delegate?.sendTrackingEvent(
                        "event1",
                        listOf(null, null, null, time.toString(), null, null, null, type.sessionId?.toString())
                    )
                }
            }
        }
    }

    override fun onLoadFailed(
        e: Exception?,
        model: List<Throwable>?
    ) {}
}
