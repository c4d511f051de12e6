/*
 * A video view model with no aspect ratio string: setHelperPlayback(true) unmutes the helper,
 * false mutes it, and nothing happens without a helper.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class CarouselVideoViewModel : VideoSnippet4VideoVM () {

    override fun getAspectRatioString(): String? = null

    override fun setHelperPlayback(playback: Boolean) {
        if (playback) {
            helper?.unmute()
        }
        else {
            helper?.mute()
        }
    }
}
