/*
 * Turns play/pause into sound: isPlaying true unmutes the helper, false mutes it, and
 * canPlayInline always returns false.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class VisibilityPlayerVM : VideoSnippet4VideoVM() {
    override fun setHelperPlayback(isPlaying: Boolean) {
        if (isPlaying) {
            helper?.unmute()
        } else {
            helper?.mute()
        }
    }

    override fun canPlayInline() = false
}
