package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Video data that can be shown full screen; the player then takes the full screen config.
 */
interface VideoViewFullscreenData {
    var isFullscreen: Boolean
}
