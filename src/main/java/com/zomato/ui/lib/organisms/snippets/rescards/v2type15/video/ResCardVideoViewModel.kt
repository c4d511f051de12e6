/*
 * A video view model like the basic one, whose play and stop requests only unmute or mute the
 * helper, and whose display text is always null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ResCardVideoViewModel : VideoSnippet4VideoVM() {
    fun getDisplayText(): String? = null

    override fun setHelperPlayback(shouldPlay: Boolean) {
        if (shouldPlay) {
            helper?.unmute()
        } else {
            helper?.mute()
        }
    }

    override fun canPlayInline(): Boolean = false
}
