package com.zomato.android.zcommons.media

/**
 * Wraps a failure of the story media player (a stalled or crashed playback call) so that it is
 * logged under its own name, with the original failure as its cause.
 */
class MediaPlayerANRException(cause: Throwable?) : Exception(cause?.message, cause)
