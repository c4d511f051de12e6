package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * The default method below casts this to BaseVideoVM and VideoControlsViewModel, so implementers
 * must also be both types or the cast throws.
 */
interface VideoControlsListener : ZExoSeekbar.ScrubListener {
    fun getAutoHideControls(): Boolean

    var isTracking: Boolean

    fun hideControls()
    fun pausePlayback2()

    fun getHideCallback(): ((ZExoSeekbar.SeekbarData) -> Unit)?

    fun getShowCallback(): ((ZExoSeekbar.SeekbarData) -> Unit)?

    fun getSeekbarState(): ZExoSeekbar.SeekbarData?

    fun setSeekbarState(value: ZExoSeekbar.SeekbarData?)

    fun getAutoHideRunnable(): Runnable?

    fun getHideRunnable(): Runnable?

    val controlsFader: ControlsFader?

    fun isOverlayEnabled(): Boolean

    fun isControlsEnabled(): Boolean

    fun setControlsEnabled(value: Boolean)

    fun setCurrentTimeText(value: String)

    /** Stops playback from the controls. */
    fun onStopPlayback()

    /** Whether the player is shown full screen. */
    fun isFullScreen(): Boolean

    /** Moves playback to [position] ms; null when there is no player helper. */
    fun seekPlayerTo(position: Long): Unit?

    /** Shows or hides the play buttons overlay. */
    fun onStateChanged(visible: Boolean)

    /** Schedules the controls to hide after the auto-hide delay. */
    fun onScheduleAutoHide()

    /** Cancels a pending hide of the controls. */
    fun onCancelHide()

    /** Pauses the controls' auto-hide. */
    fun onPauseAutoHide()

    /** Pauses the video from the controls. */
    fun pauseVideo()

    /** Shows the controls. */
    fun onShowControls()

    /**
     * Sets `data.paused`, starts or pauses playback and reports the
     * change through [VideoTrackingSource.track].
     */
    fun applyPlayState(isPlaying: Boolean) {
        val vm = this as BaseVideoVM
        // The paused flag is set before playback changes, so callbacks triggered by play or pause
        // already see the new state.
        vm.data?.paused = !isPlaying
        if (isPlaying) {
            // Before playing, the container held by the helper, if one is set, stops its own playback.
            vm.helper?.containerRef?.get()?.stopPlayback()
            val controlsVm = this as VideoControlsViewModel
            controlsVm.playVideo()
            // Both branches report with isFriendly false.
            controlsVm.track(isPlaying = true, isFriendly = false)
        } else {
            val controlsVm = this as VideoControlsViewModel
            controlsVm.pausePlayback()
            controlsVm.track(isPlaying = false, isFriendly = false)
        }
    }
}
