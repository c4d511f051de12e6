package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Video data for the player that shows only some controls (mute, time): the given network video
 * is copied in, and the view's full screen and stroke settings are kept here.
 */
open class VideoSelectiveControlsType1Data(videoData: NetworkVideoData? = null) :
    BaseVideoData(),
    VideoViewFullscreenData,
    VideoViewStrokeData {

    override var isFullscreen: Boolean = false

    override var makeCornersRounded: Boolean = true

    override var showStroke: Boolean = false

    init {
        videoData?.let { setFrom(it) }
    }
}
