package com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper

/**
 * Told by [AudioFocusHelper] when another app takes the audio focus, so that the video pauses.
 */
interface AudioFocusCallback {
    fun pause()
}
