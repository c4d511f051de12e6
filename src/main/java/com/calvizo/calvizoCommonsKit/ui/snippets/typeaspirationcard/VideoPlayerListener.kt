/*
 * Turns player state updates into loading state on the shared view model, and ignores expansion.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

class VideoPlayerListener(val viewModel: VideoAutoPlaySnippetVM) : StateListener {
    override fun setExpanded(expanded: Boolean) {}

    override fun setProgress(state: Int) {
        // Loading is turned on only for state 3 while no autoplay is pending. Any other state
        // leaves the loading state unchanged.
        if (state == 3 && !viewModel.autoPlayPending) {
            viewModel.setLoadingState(true)
        }
    }
}
