package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Video data that says whether the player controls hide by themselves while the video plays.
 */
interface AutoHideConfig {
    val autoHideControls: Boolean
}
