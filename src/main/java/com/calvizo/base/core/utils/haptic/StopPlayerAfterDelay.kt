/*
 * Waits the given time, then stops, resets and releases a player and drops its key from
 * activePlayers.
 */
package com.calvizo.base.core.utils.haptic

import android.media.MediaPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun HapticManager.stopPlayerAfterDelay(durationInMs: Long, player: MediaPlayer, key: Int) {
    try {
        delay(durationInMs)
        // A player that is no longer playing is left as it is and keeps its map entry.
        if (player.isPlaying) {
            player.stop()
            player.reset()
            player.release()
            activePlayers.remove(key)
        }
    } catch (e: CancellationException) {
        player.stop()
        player.reset()
        player.release()
        activePlayers.remove(key)
        // Rethrown so that the cancelled coroutine still ends as cancelled.
        throw e
    } catch (e: IllegalStateException) {
        // Ignored
    } catch (ex: Throwable) {
        Timber.d(ex)

        player.stop()
        player.reset()
        player.release()
        activePlayers.remove(key)
    }
}
