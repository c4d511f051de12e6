package com.zomato.android.zcommons.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one sound on a media player of its own: [MediaPreparedListener] hands the prepared player
 * to the caller and starts it, and [MediaCompletionListener] (kind 0) tells the caller the sound
 * has ended, then releases the player.
 */
object MediaPlayerUtils {

    /**
     * Prepares [uri] (a web address or an android.resource:// sound) without blocking and plays it
     * once. [onPrepared] gets the player just before it starts; [onComplete] runs when it has
     * played to the end. The player, or null when the source can't be set (the failure is not
     * reported otherwise).
     */
    fun playSound(
        context: Context,
        uri: Uri,
        onPrepared: ((MediaPlayer) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): MediaPlayer? {
        val player = MediaPlayer()
        return try {
            player.setDataSource(context, uri)
            player.setOnPreparedListener(MediaPreparedListener(onPrepared, player))
            player.setOnCompletionListener(MediaCompletionListener(0, onComplete, player))
            player.prepareAsync()
            player
        } catch (exception: Exception) {
            player.release()
            null
        }
    }
}
