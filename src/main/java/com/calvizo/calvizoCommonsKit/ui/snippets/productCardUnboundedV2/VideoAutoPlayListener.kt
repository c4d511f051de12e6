/*
 * Autoplay state listener that ignores expand events. When progress reports 3 while no autoplay is
 * pending on the view model, it puts the view model into a loading state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

 class VideoAutoPlayListener(
    val videoVM: VideoAutoPlaySnippetVM,
 ) : StateListener {

    override fun setExpanded(expanded: Boolean) {}

    override fun setProgress(progress: Int) {
        if (progress == 3 && !videoVM.autoPlayPending) {
            videoVM.setLoadingState(true)
        }
    }
}
