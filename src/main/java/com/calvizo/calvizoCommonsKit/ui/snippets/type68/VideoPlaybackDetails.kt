/*
 * Holds a video's playback info and play count as a Serializable pair, both starting at defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type68

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import java.io.Serializable

data class VideoPlaybackDetails(
    var playbackInfo : PlaybackInfo = PlaybackInfo(),
    var playbackCount : Int = 0,
) : Serializable
