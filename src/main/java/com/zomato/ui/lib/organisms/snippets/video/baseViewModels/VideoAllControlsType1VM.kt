package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import java.lang.ref.WeakReference

/**
 * View model of the all-controls video view (ZVideoAllControlsView1): play, pause, scrubbing,
 * sound, full screen and the controls that hide on their own as the bound data's config asks, all
 * as VideoControlsViewModel runs them. [listenerRef] hears the control events; screens that need
 * other playback rules (such as the product card's) extend it.
 */
open class VideoAllControlsType1VM(
    listenerRef: WeakReference<out VideoAllControlsViewModel>?,
) : VideoControlsViewModel(listenerRef) {

    /** A pause from the controls marks the video paused, pauses it and reports the change. */
    override fun pausePlayback2() {
        applyPlayState(false)
    }

    /** Hiding the controls resumes the video, marking it unpaused and reporting the change. */
    override fun hideControls() {
        applyPlayState(true)
    }
}
