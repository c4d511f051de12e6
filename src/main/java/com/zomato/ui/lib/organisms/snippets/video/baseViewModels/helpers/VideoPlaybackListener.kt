/*
 * Extends Player.Listener with the buffering, error, end-of-playback, controller-visibility and
 * playing-state callbacks a video view model handles. Reinitializer swaps in a fresh
 * ZExoPlayerViewHelper.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

interface VideoPlaybackListener : Player.Listener {
    fun onBufferingChanged(isBuffering: Boolean)
    fun handlePlayerError(error: PlaybackException): Boolean
    fun videoPlaybackEnded()
    fun setControllerVisibility(visible: Boolean)

    fun onPlayingChanged(isPlaying: Boolean)

    /** Puts a new helper in place of a released one and resumes playback from where the old one stood. */
    object Reinitializer {
        @JvmStatic
        fun reinitializeAndPlay(viewModel: BaseVideoVM, newHelper: ZExoPlayerViewHelper, playbackInfo: PlaybackInfo) {
            viewModel.toroPlayer = newHelper.container
            viewModel.helper = newHelper
            // registerWithHelper and addPreferencesObserver run only after the new helper and its
            // container are in place on the view model.
            viewModel.registerWithHelper()
            viewModel.addPreferencesObserver()
            newHelper.containerRef = viewModel.containerRef
            // Preparing from the saved playbackInfo resumes at its position; whether it auto-plays
            // follows the view model's isAutoPlayAllowed.
            newHelper.prepare(playbackInfo, viewModel.isAutoPlayAllowed())
            // Helper playback follows the global video preference before playVideo starts
            // playback.
            viewModel.setHelperPlayback(VideoPreferences.isGlobalEnabled())
            viewModel.playVideo()
        }
    }
}
