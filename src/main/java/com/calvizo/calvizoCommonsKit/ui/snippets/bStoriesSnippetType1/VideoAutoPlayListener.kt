package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

class VideoAutoPlayListener(
    val viewModel: VideoAutoPlaySnippetVM
): StateListener {

    override fun setExpanded(value: Boolean) = Unit

    override fun setProgress(value: Int) {
        // Progress state 3 shows the loading state only when no autoplay is pending, as the
        // other snippets' listeners on VideoAutoPlaySnippetVM do.
        if(value == 3) {
            if(!viewModel.autoPlayPending) {
                viewModel.setLoadingState(true)
            }
        }
    }
}
