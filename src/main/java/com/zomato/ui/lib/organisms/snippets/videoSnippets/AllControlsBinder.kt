/*
 * Pushes state from the controls view's view model onto that view's child widgets, through the
 * video interaction callbacks. Each update method reads one visibility or value from
 * videoViewModel and writes it to a nullable widget, so a missing widget or a null view model
 * leaves that widget untouched instead of failing. Seekbar visibility drives several widgets at
 * once: the bottom bar, the time label and the seekbar show together, while the mute button gets
 * its own background and end margin only when the seekbar is gone. Most lifecycle callbacks do
 * nothing, and playback end asks the view model to refresh every control.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

class AllControlsBinder(val controlsView: ZVideoAllControlsView1) : VideoViewInteraction {

    override fun updateBackground() {
        // The drawable is set only while the seekbar is GONE; with a null view model the
        // comparison fails, so the background is cleared to null.
        controlsView.muteButton?.background = if (controlsView.videoViewModel?.getSeekbarVisibility() == View.GONE) {
            AtomicLibInit.getDrawable(R.drawable.bg_video_control_button)
        } else {
            null
        }
    }

    override fun updateControlsVisibility() {
        // Any seekbar visibility other than VISIBLE, including INVISIBLE or a null view model,
        // maps to GONE here and for the time label and seekbar below.
        controlsView.bottomBarBackgroundView?.visibility = if (controlsView.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        controlsView.seekbarTime?.text = controlsView.videoViewModel?.currentTimeText
        controlsView.seekbarTime?.visibility = if (controlsView.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        controlsView.seekBar?.visibility = if (controlsView.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Runs after the widgets above have been updated, handing control back to the view model
        // to refresh its core controls.
        controlsView.videoViewModel?.refreshCoreControls()
    }

    override fun updateBufferingVisibility() {
        controlsView.controlsViewGroup?.visibility =
            if (controlsView.videoViewModel?.controlsVisibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun updateMuteVisibility() {
        controlsView.muteButton?.visibility =
            if (controlsView.videoViewModel?.getMuteVisibility() == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun updateOverlayVisibility() {
        controlsView.fullScreenButton?.visibility =
            if (controlsView.videoViewModel?.getExpandableVisibility() == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun updateSeekbar() {
        controlsView.seekBar?.setSeekbarData(controlsView.videoViewModel?.seekbarState)
    }

    override fun updateIconSpacing() {
        controlsView.muteButton?.let {
            // The end margin matches updateBackground: macro spacing when the seekbar is GONE,
            // otherwise 0; with no view model the end value passed is null.
            ViewUtils2.setMargins(
                it,
                end = controlsView.videoViewModel?.let { viewModel ->
                    if (viewModel.getSeekbarVisibility() == View.GONE) {
                        AtomicLibInit.dimenOffset(R.dimen.sushi_spacing_macro)
                    } else {
                        0
                    }
                }
            )
        }
    }

    override fun updateTitle() {
        controlsView.seekbarTime?.text = controlsView.videoViewModel?.currentTimeText
    }

    override fun onControlsShown() {

    }

    override fun onControlsHidden() {}

    override fun onPlaybackError() {}

    override fun onVideoResumed() {}

    override fun onVideoPaused() {}

    /**
     * The only lifecycle callback here that does work: it asks the view model to refresh all
     * controls.
     */
    override fun onPlaybackEnded() {
        controlsView.videoViewModel?.refreshAllControls()
    }

    override fun onBufferingStarted() {
    }

    override fun onPlaybackRetry() {
    }

    override fun onPlayerReady() {
    }

    override fun clearPlayer() {
    }
}
