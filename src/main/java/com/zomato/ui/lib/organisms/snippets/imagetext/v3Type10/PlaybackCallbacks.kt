package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.View
import androidx.media3.common.Player
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import java.lang.ref.WeakReference

/**
 * The video view model of [ZV3ImageTextSnippetType10]'s left container (a type 4 video snippet).
 * The renderer gives the same object to the view and to the PlayerItem, so the player's state
 * changes come back to the view here: the still image gives way to the video once it is ready and
 * returns when the video ends.
 */
class PlaybackCallbacks : VideoSnippet4VideoVM() {

    /** The snippet whose still image is swapped; held weakly so the model does not keep it alive. */
    var snippetRef: WeakReference<ZV3ImageTextSnippetType10>? = null

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        val snippet = snippetRef?.get() ?: return
        when (playbackState) {
            Player.STATE_READY -> {
                snippet.leftImage?.visibility = View.GONE
                snippet.playerView?.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                snippet.leftImage?.visibility = View.VISIBLE
                snippet.playerView?.visibility = View.GONE
            }
        }
    }
}
