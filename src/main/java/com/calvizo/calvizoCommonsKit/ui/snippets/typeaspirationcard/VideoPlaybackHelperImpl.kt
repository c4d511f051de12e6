/*
 * Configures the aspiration card's video helper. Every constructor argument passes unchanged to
 * BaseVideoAspectHelper, and only the visibility threshold is overridden.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import com.calvizo.calvizoCommonsKit.utils.helpers.BaseVideoAspectHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class VideoPlaybackHelperImpl(
    viewModel: BaseVideoVM,
    shouldRecomposeOnPlaybackUpdate: Boolean? = null,
    shouldRecomposeOnWindowVisibility: Boolean? = null,
    callback: () -> Any?
): BaseVideoAspectHelper(
    viewModel,
    shouldRecomposeOnPlaybackUpdate,
    shouldRecomposeOnWindowVisibility,
    callback
) {
    /**
     * The value is a constant 0.9 for every instance and every read.
     */
    override val visibilityThreshold: Float
        get() = 0.9f
}
