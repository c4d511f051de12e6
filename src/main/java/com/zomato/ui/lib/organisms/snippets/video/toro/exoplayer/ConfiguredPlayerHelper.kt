package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/**
 * Builds the players and media sources of one [Config]: the helpers of the video views ask it for a
 * player when they prepare and for the media source of the uri they play.
 */
interface ConfiguredPlayerHelper {

    /** The application context the players are built with. */
    fun getContext(): Context

    /** A new player set up with this helper's renderers, track selector, load control and meter. */
    fun createPlayer(): ExoPlayer

    /** The media source for [uri]; [type] is the file extension that overrides the uri's own, if any. */
    fun createMediaSource(uri: Uri, type: String?): MediaSource
}
