/*
 * Adapts StaticVideoViewModel to the showcase card by keeping the controller hidden and auto
 * replay off, whatever callers request. It records watch start and end times on the current data
 * when the view starts or stops. When playback ends, it notifies a weakly held completion
 * listener, but only if playbackEndedCondition holds. The holder fills in the identifiers, the
 * condition and the touch listener when it binds.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsFader
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViews
import java.lang.ref.WeakReference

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
     * With this default no completion is reported until the holder replaces it.
     */
    var playbackEndedCondition: (() -> Boolean) = {
        false
    }

    override fun getExpandableVisibility(): Int = View.GONE

    val controlsHelper: ControlsFader = VideoControlsViews(controlsViewGroup, rewindIcon, forwardIcon)

    /**
     * The default listener consumes no touches.
     */
    override var touchListener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    val controlsHideDelay: Int
      get() {
          return 8
      }

    // never show the controller
    override fun setControllerVisibility(visible: Boolean) {
        // Any requested visibility is turned into false.
        super.setControllerVisibility(false)
    }

    val rewindSeekSeconds: Int
        get() {
            return 8
        }

    override fun setAutoReplay(enabled: Boolean) {
        super.setAutoReplay(false)
    }

    /**
     * Hiding the controls resumes playback, marking the data as unpaused.
     */
    override fun hideControls() {
        data?.let {
            it.paused = false
        }
        applyPlayState(true)
    }

    override fun pausePlayback2() {
        data?.let {
            it.paused = true
        }
        applyPlayState(false)
    }

    fun onViewStopped() {
        // The end time is recorded before stopping, and onViewStarted overwrites the start time.
        data?.endWatchTime = System.currentTimeMillis()
        data?.paused = true
        onStop()
    }

    fun onViewStarted() {
        data?.startWatchTime = System.currentTimeMillis()
        data?.paused = false
        playVideo()
    }

    override fun videoPlaybackEnded() {
        // The listener is notified before the base handling runs.
        if(playbackEndedCondition()){
            completionListener?.get()?.onVideoCompleted(videoId, adapterPosition)
        }
        super.videoPlaybackEnded()
    }
}
