package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoopingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

/**
 * Turns a uri into the media source a player prepares: [DEFAULT] plays it once, [LOOPING] repeats it
 * without end.
 */
interface MediaSourceBuilder {

    /**
     * The source for [uri]. [manifestDataSourceFactory] loads manifests (adaptive streams) and
     * [mediaDataSourceFactory] the media itself; [listener] hears the source's load events on
     * [handler] when both are given. [ext] is a file extension that names the container format when
     * the uri doesn't.
     */
    fun buildMediaSource(
        context: Context,
        uri: Uri,
        ext: String?,
        handler: Handler?,
        manifestDataSourceFactory: DataSource.Factory,
        mediaDataSourceFactory: DataSource.Factory,
        listener: MediaSourceEventListener?
    ): MediaSource

    companion object {
        /** Plays the media once. */
        @JvmField
        val DEFAULT: MediaSourceBuilder = object : MediaSourceBuilder {
            override fun buildMediaSource(
                context: Context,
                uri: Uri,
                ext: String?,
                handler: Handler?,
                manifestDataSourceFactory: DataSource.Factory,
                mediaDataSourceFactory: DataSource.Factory,
                listener: MediaSourceEventListener?
            ): MediaSource {
                val mediaItem = MediaItem.Builder().setUri(uri).apply {
                    // The extension picks the stream type when the uri carries none.
                    when (ext?.lowercase()?.removePrefix(".")) {
                        "m3u8" -> setMimeType(androidx.media3.common.MimeTypes.APPLICATION_M3U8)
                        "mpd" -> setMimeType(androidx.media3.common.MimeTypes.APPLICATION_MPD)
                        "ism", "isml" -> setMimeType(androidx.media3.common.MimeTypes.APPLICATION_SS)
                    }
                }.build()
                val source = DefaultMediaSourceFactory(mediaDataSourceFactory).createMediaSource(mediaItem)
                if (handler != null && listener != null) {
                    source.addEventListener(handler, listener)
                }
                return source
            }
        }

        /** Repeats the media without end. */
        @JvmField
        val LOOPING: MediaSourceBuilder = object : MediaSourceBuilder {
            @Suppress("DEPRECATION")
            override fun buildMediaSource(
                context: Context,
                uri: Uri,
                ext: String?,
                handler: Handler?,
                manifestDataSourceFactory: DataSource.Factory,
                mediaDataSourceFactory: DataSource.Factory,
                listener: MediaSourceEventListener?
            ): MediaSource = LoopingMediaSource(
                DEFAULT.buildMediaSource(context, uri, ext, handler, manifestDataSourceFactory, mediaDataSourceFactory, listener)
            )
        }
    }
}
