package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * Playback side of a video view model: pausing, resetting and releasing its player helper, and
 * following the shared video preferences while it is attached.
 */
interface VideoPlaybackControls {

    /** Pauses playback. */
    fun pause()

    /** Puts playback back at its start state. */
    fun resetPlayback()

    /** Releases the player and drops the helper. */
    fun clearPlayer()

    /** Turns the helper's sound on or off. */
    fun setHelperPlayback(isPlaying: Boolean)

    /** Adds this view model to the helper's event listeners; null when there is no helper. */
    fun registerWithHelper(): Unit?

    /** Swaps in [newHelper] and resumes playback where the old one stood. */
    fun releaseReinitializeAndPlay(newHelper: ZExoPlayerViewHelper)

    /** Starts listening to the shared video preferences. */
    fun addPreferencesObserver()

    /** Stops listening to the shared video preferences. */
    fun removePreferencesObserver()
}
