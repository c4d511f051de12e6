/*
 * Video view model that unmutes the helper when playback is enabled and mutes it otherwise, never
 * plays inline, and reports no aspect-ratio string.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class CarouselVideoVM : VideoSnippet4VideoVM() {
    override fun setHelperPlayback(playbackEnabled: Boolean) {
        if (playbackEnabled) {
            helper?.unmute()
        } else {
            helper?.mute()
        }
    }

    override fun canPlayInline() = false

    override fun getAspectRatioString(): String? = null
}
