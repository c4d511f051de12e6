/*
 * Video view model that unmutes its helper when asked to play, mutes it otherwise, and never
 * allows inline play.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ResCardVideoViewModel: VideoSnippet4VideoVM() {
    override fun setHelperPlayback(play: Boolean) {
        if (play)
            helper?.unmute()
        else
            helper?.mute()
    }
    val canPlayInline: Boolean
        get() = false
}
