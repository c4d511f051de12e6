package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Fades a video's control views in and out for [com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel]:
 * alpha 1 shows them, alpha 0 hides them. Faders with rewind and forward indicators also pulse
 * them on double taps; the show and hide hooks are for faders that track the controls' state.
 */
interface ControlsFader {
    fun fadeViews(alpha: Float)

    /**
     * Called when the controls are shown; faders without such state leave it as is.
     */
    fun onShow() = Unit

    /**
     * Called when the controls are hidden; faders without such state leave it as is.
     */
    fun onHide() = Unit

    /**
     * Pulses the rewind indicator; faders without one have nothing to pulse.
     */
    fun pulseRewind() = Unit

    /**
     * Pulses the forward indicator; faders without one have nothing to pulse.
     */
    fun pulseForward() = Unit
}
