package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * Tracks plays and pauses that a view model starts itself, through the view model's own
 * [VideoTrackingSource.track].
 */
object VideoTrackingHelper {
    /**
     * Reports a play ([isPlaying] true) or a pause of [viewModel]'s video; [isFriendly] marks a
     * change the app made rather than the user.
     */
    @JvmStatic
    fun trackPlayback(viewModel: BaseVideoVM, isPlaying: Boolean, isFriendly: Boolean) {
        viewModel.track(isPlaying, isFriendly)
    }
}
