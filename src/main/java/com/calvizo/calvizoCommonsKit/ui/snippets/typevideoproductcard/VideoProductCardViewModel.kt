/*
 * Video view model for the product card. It turns off auto-hiding of controls and enables the
 * global video preference when created. When playback ends, it reports playing as false and a
 * scrub stop at 0, then re-enables the controls.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class VideoProductCardViewModel : VideoAllControlsType1VM(null) {

    private val hideControlsRunnable = Runnable { setControlsEnabled(false) }

    override fun getAutoHideControls(): Boolean = false

    init {
        VideoPreferences.globalEnabled = true
    }

    override fun getAutoHideRunnable(): Runnable? {
        return hideControlsRunnable
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        onPlayingChanged(false)
        onScrubStop(0)
        setControlsEnabled(true)
    }

}
