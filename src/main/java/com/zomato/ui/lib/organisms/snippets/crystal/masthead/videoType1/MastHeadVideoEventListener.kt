/*
 * Forwards only the video-ended callback from the media snippet view model to the masthead view
 * holder; the first-frame and explicit-play callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

class MastHeadVideoEventListener(@JvmField val vh: MastHeadVideoType1VH) : MediaSnippetType1ViewModel.VideoEventListener {
    override fun handleVideoEnded() {
        vh.onVideoEnded()
    }

    override fun onRenderedFirstFrame() {}

    override fun handleExplicitPlay() {}

}
