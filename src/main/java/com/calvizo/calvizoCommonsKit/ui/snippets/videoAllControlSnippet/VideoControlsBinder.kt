/*
 * Extends the base helper so that every visibility or sound-icon refresh also updates the
 * snippet's own play and mute buttons. The base update runs first, then each view is looked up by
 * id in videoLayout on every call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

internal class VideoControlsBinder(
    videoViewInteraction: VideoViewInteraction,
    private val snippet: BVideoAllControlsSnippet,
    private val viewModel: VideoControlsViewModel
) : BaseVideoViewModelHelper(videoViewInteraction) {
    
    override fun updateVisibility() {
        super.updateVisibility()
        // The play button's visibility follows the view model's current visibility state.
        snippet.videoLayout.findViewById<ZIconFontTextView>(R.id.exo_play)
            .setVisibility(viewModel.getVisibilityState())
    }

    override fun updateSoundIcon() {
        super.updateSoundIcon()

        // The icon comes from a static getter, not from this view model's instance.
        snippet.videoLayout.findViewById<ZIconFontTextView>(R.id.muteButton).setText(
            VideoControlsViewModel.getSoundIcon()
        )
    }
}
