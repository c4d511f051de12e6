/*
 * Contract to hold optional playback info, reset playback and register a reset callback.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

interface PlaybackInfoController {
    var playbackInfo: PlaybackInfo?
    fun resetPlayback()
    fun setResetPlaybackInfoListener(listener: () -> Unit)
}
