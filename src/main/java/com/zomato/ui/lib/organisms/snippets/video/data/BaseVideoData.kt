package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * Network video data together with the local state of one viewing session: whether it plays or
 * was paused, the watch and buffer times gathered for tracking, and whether autoplay was tracked.
 */
open class BaseVideoData : NetworkVideoData(), Serializable {

    /**
     * True while the player plays this video.
     */
    var isPlaying: Boolean = false

    /**
     * True once the user (or the snippet) paused this video; autoplay is then not resumed.
     */
    var paused: Boolean = false

    /**
     * Milliseconds spent buffering during the current session.
     */
    var totalBufferTime: Long = 0L

    /**
     * Milliseconds spent seeking during the current session.
     */
    var totalSeekTime: Long = 0L

    /**
     * Epoch milliseconds at which watching started, null until the video is first shown.
     */
    var startWatchTime: Long? = null

    /**
     * Epoch milliseconds at which watching ended, null while the session runs.
     */
    var endWatchTime: Long? = null

    /**
     * Colour resource shown behind the thumbnail, null for the default background.
     */
    var thumbBackgroundColor: Int? = null

    private var autoPlayTracked: Boolean = false

    fun isAutoPlayTracked(): Boolean = autoPlayTracked

    fun setAutoPlayTracked(tracked: Boolean) {
        autoPlayTracked = tracked
    }

    /**
     * Ends the viewing session: the gathered times and the autoplay flag start again from zero.
     */
    fun clearVideoSession() {
        totalBufferTime = 0L
        totalSeekTime = 0L
        startWatchTime = null
        endWatchTime = null
        autoPlayTracked = false
    }
}
