package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload telling a video snippet to play or to pause.
 */
data class VideoPlaybackPayload(val isPlaying: Boolean)
