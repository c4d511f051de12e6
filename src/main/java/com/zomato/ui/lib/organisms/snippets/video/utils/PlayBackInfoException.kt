package com.zomato.ui.lib.organisms.snippets.video.utils

/**
 * Wraps a failure met while reading or changing a player's playback state, so that the logged
 * report names the place (the message) and keeps the original failure as its cause.
 */
class PlayBackInfoException(message: String, cause: Throwable?) : Exception(message, cause)
