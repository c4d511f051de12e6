/*
 * Extends MediaSnippetType1ViewModel for the top header video. Each player state change goes to
 * the base class first, then hides the holder's thumbnail once the state is 3, which the inline
 * comment marks as ready.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

class ResTopHeaderVideoPlayer(
    view: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    val viewHolder: ResTopHeaderVH,
    listener: ResTopHeaderVideoListener,
) : MediaSnippetType1ViewModel(view, data, listener) {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The base class handles the state change before the thumbnail is touched.
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            // player is ready: hide the thumbnail
            3 -> {
                // The safe call skips this when there is no thumbnail view. No state here makes
                // the thumbnail visible again.
                viewHolder.thumbnailImage?.visibility = View.GONE
            }
        }
    }

    fun logVideoData() {
    }
}
