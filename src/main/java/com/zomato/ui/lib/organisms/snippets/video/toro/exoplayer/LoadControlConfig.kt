/*
 * Holds four buffer durations in milliseconds and turns them into a DefaultLoadControl on demand.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.exoplayer.DefaultLoadControl
import java.io.Serializable

data class LoadControlConfig(
        val minBufferMs: Int,
        val maxBufferMs: Int,
        val bufferForPlaybackMs: Int,
        val bufferForPlaybackAfterRebufferMs: Int
) : Serializable {

    /**
     * Builds a new instance on each read; the builder throws if maxBufferMs is below minBufferMs
     * or minBufferMs is below either playback threshold.
     */
    val loadControl: DefaultLoadControl
        get() {
            val loadControlBuilder = DefaultLoadControl.Builder()
            loadControlBuilder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
            return loadControlBuilder.build()
        }
}
