package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

class VideoAutoPlayListener(
    val viewModel: VideoAutoPlaySnippetVM
): StateListener {

    override fun setExpanded(value: Boolean) = Unit

    override fun setProgress(value: Int) {
        // Progress state 3 triggers a ready notice only when autoplay is not allowed, so the
        // controller can show the video without playing it.
        if(value == 3) {
            if(!viewModel.autoPlayAllowed) {
                viewModel.notifyVideoReady(true)
            }
        }
    }
}
