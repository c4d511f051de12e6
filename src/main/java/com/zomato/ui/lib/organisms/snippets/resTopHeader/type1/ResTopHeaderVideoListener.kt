/*
 * Handles video events for one ResTopHeaderVH: when a video ends, it calls that holder's
 * resumeVideo. The first-frame and explicit-play callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

class ResTopHeaderVideoListener(val viewHolder: ResTopHeaderVH) : MediaSnippetType1ViewModel.VideoEventListener {
    override fun handleVideoEnded()  {
        viewHolder.resumeVideo()
    }

    override fun onRenderedFirstFrame() {
    }

    override fun handleExplicitPlay() {
    }
}
