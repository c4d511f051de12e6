/*
 * Declares the recovery calls a video view model provides. Recovery re-attaches a replacement
 * helper and restarts it only when the player was playing.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

interface VideoPlaybackRecoverable {
    fun releaseReinitializeAndPlay(helper: ZExoPlayerViewHelper)
    fun pause2()
    fun clearPlayer()

    fun addPreferencesObserver()
    fun setHelperPlayback(value: Boolean)

    /**
     * Attaches a new player helper to the view model and resumes playback
     * when the player was playing.
     */
    object Recovery {
        @JvmStatic
        fun recover(vm: BaseVideoVM, helper: ZExoPlayerViewHelper, info: PlaybackInfo) {
            vm.helper = helper
            // The helper is assigned before this check, so with no container reference the new
            // helper stays on the view model but is never prepared or observed.
            val containerRef = vm.containerRef ?: return
            vm.addPreferencesObserver()
            helper.containerRef = containerRef
            // Unlike Reinitializer, prepare always passes true here, and play is called only if
            // toroPlayer reports that it is playing.
            helper.prepare(info, true)
            vm.setHelperPlayback(VideoPreferences.globalEnabled)
            if (vm.toroPlayer?.isPlaying() == true) {
                UiLibBridge.delegate?.log("Recovered and starts playing")
                helper.play()
            }
        }
    }
}
