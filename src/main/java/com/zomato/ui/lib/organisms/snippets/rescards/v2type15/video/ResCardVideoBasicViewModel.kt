/*
 * A video view model that maps a request to play to unmuting its helper and a request to stop to
 * muting it, and never allows inline play.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ResCardVideoBasicViewModel : VideoSnippet4VideoVM() {

    override fun setHelperPlayback(shouldPlay: Boolean) {
        if (shouldPlay) {
            helper?.unmute()
        } else {
            helper?.mute()
        }
    }

    override fun canPlayInline(): Boolean = false
}
