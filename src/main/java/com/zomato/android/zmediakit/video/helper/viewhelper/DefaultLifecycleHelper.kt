/*
 * Ties the controller's player to the host view's window attachment: attaching rebuilds the player
 * unless it is already playing, and detaching saves the position and releases the player.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import com.zomato.android.zmediakit.video.viewmodel.VideoPlayerController

open class DefaultLifecycleHelper(val viewModel: VideoPlayerController) : LifecycleHelper {
    private val lifecycleObserver = PlayerLifecycleObserver(this)

    final override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    final override fun onAttachToWindow() {
        // When already playing, the existing player is kept. Otherwise it restarts from the
        // position saved at the last detach.
        if (!viewModel.isPlaying()) {
            viewModel.interaction.onLoadingStarted()
            viewModel.initializePlayer(viewModel.resumePosition)
        }
    }

    final override fun onDetachFromWindow() {
        viewModel.player?.playWhenReady = false
        viewModel.playWhenReady = false
        viewModel.interaction.onEnded()
        viewModel.player?.let {
            // The position is read before stop and release so the next attach can resume there.
            // Without a player it keeps its old value.
            viewModel.resumePosition = it.currentPosition
        }
        viewModel.player?.stop()
        viewModel.player?.release()
        viewModel.player?.removeListener(viewModel.playerListener)
        // Once the reference is cleared, every player?. call above does nothing on a repeated
        // detach.
        viewModel.player = null
    }
}
