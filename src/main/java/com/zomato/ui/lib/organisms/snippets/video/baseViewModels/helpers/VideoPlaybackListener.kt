package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.media3.common.PlaybackException
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlaybackObserver

interface VideoPlaybackListener : PlaybackObserver {
    fun onBufferingChanged(isBuffering: Boolean)
    fun onError(error: PlaybackException): Boolean
    fun videoPlaybackEnded()
    /**
     * The boolean is passed straight through to the implementer.
     */
    fun setControllerVisibility(visible: Boolean)

    fun onPlayingChanged(isPlaying: Boolean)
}
