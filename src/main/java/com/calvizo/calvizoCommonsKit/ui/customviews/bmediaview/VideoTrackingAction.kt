/*
 * Adapts five-argument playback callbacks to the shared tracking listener in VideoTrackingHolder.
 * The case index picks play or pause tracking.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class VideoTrackingAction(val caseIndex: Int): Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?
    ): Any? {
        // Arguments are cast in order to video data, two Longs (progress and duration in the view
        // model's callbacks) and two Booleans (muted, paused). A mismatched type throws
        // ClassCastException. Indices outside 0 to 3 return null without tracking.
        return when(this.caseIndex) {
            0 -> VideoTrackingHolder.trackingListener.trackPlay(
                p1 as BaseVideoData,
                p2 as Long,
                p3 as Long,
                p4 as Boolean,
                p5 as Boolean
            )
            1 -> VideoTrackingHolder.trackingListener.trackPause(
                p1 as BaseVideoData,
                p2 as Long,
                p3 as Long,
                p4 as Boolean,
                p5 as Boolean
            )
            // Indices 2 and 3 route exactly like 0 and 1.
            2 -> VideoTrackingHolder.trackingListener.trackPlay(
                p1 as BaseVideoData,
                p2 as Long,
                p3 as Long,
                p4 as Boolean,
                p5 as Boolean
            )
            3 -> VideoTrackingHolder.trackingListener.trackPause(
                p1 as BaseVideoData,
                p2 as Long,
                p3 as Long,
                p4 as Boolean,
                p5 as Boolean
            )

            else -> null
        }
    }
}
