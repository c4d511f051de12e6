/*
 * Video view model for type 50 that fixes playback to the default media source builder and
 * delegates playVideo only when the player reports it can play. It maps enabling playback to
 * unmuting, then refreshes the mute button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder

open class ZV3ImageTextSnippetType50VM : VideoSnippet4VideoVM() {
    final override fun getPlaybackMode(): MediaSourceBuilder = MediaSourceBuilder.DEFAULT

    final override fun playVideo() {
        if (toroPlayer?.canPlay() == true) {
            super.playVideo()
        }
    }

    final override fun setHelperPlayback(enablePlayback: Boolean) {
        if (enablePlayback) {
            helper?.unmute()
        } else {
            helper?.mute()
        }
        controller?.notifyMuteButton()
    }
}
