package com.zomato.ui.atomiclib.utils.video

/** A view with a video that follows the screen's sound setting (muted or not). */
interface SoundStateAware {

    /** Turns the video's sound on or off. */
    fun setSoundState(isSoundOn: Boolean)
}
