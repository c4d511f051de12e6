/*
 * Holds process-wide analytics state for media views: a tracking source and a listener that turns
 * play, pause and sound-toggle events into AnalyticsHelper widget-click calls. Each event reads
 * tracker at the moment it fires. A tracker set or replaced later therefore applies to every event
 * after that.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsVM
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

object VideoTrackingHolder {

    /**
     * Shared mutable state that any code can assign; every event sends whatever value it holds
     * when the event fires.
     */
    var tracker: TrackingSource? = null

    /**
     * The playback listener of the media views; a named object, so that its sound-toggle event
     * stays reachable through this holder.
     */
    object trackingListener : BVideoAllControlsVM.PlaybackTrackListener {
        /**
         * Sends currentMillis as position and diffMillis as duration. For example, a play at 12000
         * with a diff of 3000 sends position 12000 and duration 3000.
         */
        override fun trackPlay(
            videoData: BaseVideoData,
            currentMillis: Long,
            diffMillis: Long,
            isEverPlaying: Boolean,
            isAutoplayPage: Boolean
        ) {
            AnalyticsHelper.trackWidgetClick(tracker, "video_play", hashMapOf(
                "click_source" to "video_play",
                "position" to currentMillis,
                "duration" to diffMillis
            ))
        }

        /**
         * This has the same payload shape as trackPlay, so the two events differ only in the
         * video_paused name.
         */
        override fun trackPause(
            videoData: BaseVideoData,
            currentMillis: Long,
            diffMillis: Long,
            isEverPlaying: Boolean,
            isAutoplayPage: Boolean
        ) {
            AnalyticsHelper.trackWidgetClick(tracker, "video_paused", hashMapOf(
                "click_source" to "video_paused",
                "position" to currentMillis,
                "duration" to diffMillis
            ))
        }

        /**
         * This is not an override of the listener interface, so callers reach it through this
         * object. The enabled value carries isMute, so true means sound is off.
         */
        fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, startTimeInMillis: Long) {
            AnalyticsHelper.trackWidgetClick(tracker, "video_mute", hashMapOf(
                "click_source" to "video_mute",
                "enabled" to isMute
            ))
        }
    }
}
