package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Video data for the player with all its controls (seekbar, mute, full screen): the given network
 * video is copied in, and the view's full screen, stroke and auto-hide settings are kept here.
 */
open class VideoAllControlsType1Data(videoData: NetworkVideoData? = null) :
    BaseVideoData(),
    VideoViewFullscreenData,
    VideoViewStrokeData,
    AutoHideConfig,
    UniversalRvData {

    override var isFullscreen: Boolean = false

    override var makeCornersRounded: Boolean = true

    override var showStroke: Boolean = false

    override var autoHideControls: Boolean = true

    init {
        videoData?.let { setFrom(it) }
    }
}
