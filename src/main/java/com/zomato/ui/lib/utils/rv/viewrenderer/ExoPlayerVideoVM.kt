/*
 * A video view model that turns the sound flag into mute or unmute calls on its helper and never
 * allows inline playback.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ExoPlayerVideoVM : VideoSnippet4VideoVM() {
    override fun setHelperPlayback(soundEnabled: Boolean) {
        when (soundEnabled) {
            true -> helper?.unmute()
            else -> helper?.mute()
        }
    }

    override fun canPlayInline(): Boolean {
        return false
    }
}
