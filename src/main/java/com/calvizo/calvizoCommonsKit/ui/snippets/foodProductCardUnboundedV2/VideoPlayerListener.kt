/*
 * Passes player state changes to a video snippet view model. When progress reports 3 and no
 * autoplay is pending, it switches the loading state on; expansion changes are ignored.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

class VideoPlayerListener(val viewModel: VideoAutoPlaySnippetVM) : StateListener {
    override fun setExpanded(expanded: Boolean) {}
    
    override fun setProgress(progress: Int) {
        if (progress == 3) {
            if (!viewModel.autoPlayPending) {
                viewModel.setLoadingState(true)
            }
        }
    }
}
