/*
 * Extends the base video helper so that each visibility, seekbar and title callback first runs the
 * base behaviour and then copies the matching state from controlsView's view model onto its
 * widgets. Every widget and the view model are reached through nullable properties. A missing
 * widget makes its step a no-op, and an unset view model resolves every visibility to GONE. The
 * secondary-controls and full-state callbacks end by asking the view model to refresh its own
 * controls.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

/**
 * controlsView is read fresh on every callback, so its videoViewModel has to be set before
 * callbacks arrive for any widget to show.
 */
class AllControlsViewUpdater(
    videoViewInteraction: VideoViewInteraction,
    val controlsView: ZVideoAllControlsView1
) : BaseVideoViewModelHelper(videoViewInteraction) {
    override fun updateSkipVisibility() {
        super.updateSkipVisibility()
        // Driven by the expandable state: only an exact View.VISIBLE shows the button, so
        // INVISIBLE from the view model also becomes GONE.
        controlsView.fullScreenButton?.visibility = 
        if (controlsView.videoViewModel?.getExpandableVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun updateLiveIndicatorVisibility() {
        super.updateLiveIndicatorVisibility()
        controlsView.muteButton?.visibility =
            if (controlsView.videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun updateSeekbar() {
        super.updateSeekbar()
        controlsView.seekBar?.setSeekbarData(controlsView.videoViewModel?.getSeekbarState())
    }

    override fun updateSecondaryControls() {
        super.updateSecondaryControls()
        controlsView.bottomBarBackgroundView?.visibility =
            if (controlsView.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        // The time label follows the seekbar's visibility, so it hides together with the bar.
        controlsView.seekbarTime?.apply {
            text = controlsView.videoViewModel?.getCurrentTimeText()
            visibility = 
            if (controlsView.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
        controlsView.seekBar?.visibility =
            if (controlsView.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        // Runs after the bottom bar widgets are updated, so the view model's core refresh sees
        // them already set.
        controlsView.videoViewModel?.refreshCoreControls()
    }

    override fun updateBackButtonVisibility() {
        super.updateBackButtonVisibility()
        controlsView.controlsViewGroup?.visibility =
            if (controlsView.videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun updateTitle() {
        super.updateTitle()
        // Only the time text changes here; its visibility is set in updateSecondaryControls.
        controlsView.seekbarTime?.text = controlsView.videoViewModel?.getCurrentTimeText()
    }
    override fun refreshViewModelState() {
        super.refreshViewModelState()
        controlsView.videoViewModel?.refreshAllControls()
    }
}
