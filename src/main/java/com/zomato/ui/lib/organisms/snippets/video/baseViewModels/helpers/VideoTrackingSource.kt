/*
 * Gives view models a default play or pause report built from the view model's data, the helper's
 * position and duration, and the global video preference.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

interface VideoTrackingSource {
    /**
     * Passes a play or pause, with position and duration, to the view
     * model's playback callback and builds the tracking payload when a
     * tracking provider is set.
     */
    fun track(
        isPlaying: Boolean,
        isFriendly: Boolean
    ) {
        val vm = this as BaseVideoVM
        val videoData = vm.data ?: return
        videoData.url
        val pos = vm.helper?.getPosition()
        val duration = vm.helper?.duration
        // True when the global video preference is off.
        val preferenceAutoPlay = !VideoPreferences.globalEnabled

        // Plays go to playbackEventCallback, pauses go to playbackStateCallback; a missing
        // position or duration is sent as 0.
        val cb = if (isPlaying) vm.playbackEventCallback else vm.playbackStateCallback
        cb?.invoke(videoData, pos ?: 0L, duration ?: 0L, isFriendly, preferenceAutoPlay)

        if (AtomicLibInit.createTrackingProvider() != null) {
            val baseData = vm.data
            val trackingType = if (isPlaying) {
                "play"
            } else {
                "pause"
            }

            val posVal = pos?.takeIf { it > 0 }
            // Positions are in ms and divided by 1000 to whole seconds: 12,345 ms becomes 12;
            // zero, negative or missing positions become 0.
            val playbackPosition = if (posVal != null) {
                (posVal / 1000).toInt()
            } else {
                0
            }
            val props = hashMapOf("var3" to preferenceAutoPlay, "var4" to playbackPosition)
        }
    }
}
