package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

interface VideoPlaybackListener : Player.Listener {
    fun onBufferingChanged(isBuffering: Boolean)
    fun handlePlayerError(error: PlaybackException): Boolean
    fun videoPlaybackEnded()
    /**
     * The boolean is passed straight through to the implementer.
     */
    fun setControllerVisibility(visible: Boolean)

    fun onPlayingChanged(isPlaying: Boolean)
}
