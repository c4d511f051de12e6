package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsFader
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViews
import java.lang.ref.WeakReference

/**
 * View model for the showcase card. Its controller is never shown and auto replay is always off.
 */
class VideoShowcaseViewModel(
    controlsViewGroup: View,
    rewindIcon: View,
    forwardIcon: View,
    controlsVM: WeakReference<VideoAllControlsViewModel>? = null,
    var completionListener: WeakReference<VideoShowcaseVR.VideoCompletionListener>? = null
): StaticVideoViewModel(controlsVM) {

    var adapterPosition: String = ""
    var videoId: String? = ""
    /**
     * Defaults to false, so no completion is reported until a holder sets it.
     */
    var playbackEndedCondition: (() -> Boolean) = {
        false
    }

    val expandableVisibility: Int
        get() = View.GONE

    val controlsHelper: ControlsFader = VideoControlsViews(controlsViewGroup, rewindIcon, forwardIcon)

    override var touchListener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    val controlsHideDelay: Int
      get() {
          return 8
      }

    // never show the controller
    override fun setControllerVisibility(visible: Boolean) {
        // The requested visibility is ignored on purpose.
        super.setControllerVisibility(false)
    }

    val rewindSeekSeconds: Int
        get() {
            return 8
        }

    override fun setAutoReplay(enabled: Boolean) {
        // The requested value is ignored, so the video never replays by itself.
        super.setAutoReplay(false)
    }

    override fun onPlayStarted() {
        data?.let {
            it.isPaused = false
        }
        onPlaybackStateChanged(true)
    }

    override fun onPlayPaused() {
        data?.let {
            it.isPaused = true
        }
        onPlaybackStateChanged(false)
    }

    override fun onViewStopped() {
        // Closes the watch window, and onViewStarted reopens it.
        data?.endWatchTime = System.currentTimeMillis()
        data?.paused = true
        super.onViewStopped()
    }

    override fun onViewStarted() {
        // handleClick measures the watch time from this timestamp.
        data?.startWatchTime = System.currentTimeMillis()
        data?.paused = false
        super.onViewStarted()
    }

    override fun videoPlaybackEnded() {
        // The condition is checked before the base handling runs.
        if(playbackEndedCondition()){
            completionListener?.get()?.onVideoCompleted(videoId = videoId, adapterPosition = adapterPosition)
        }
        super.videoPlaybackEnded()
    }
}
