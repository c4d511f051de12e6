package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

/**
 * Controller of a rail item's video when its player container offers no view interaction of its
 * own: the view model's refreshes update the rail item's own controls (the controls group, mute,
 * play and full-screen buttons) from the view model's state, as SnippetControlsVisibilityHelper
 * does for a rail item with a container; gestures reach the view model through the touch
 * listeners the rail item sets.
 */
class VideoGestureListener2(val videoControls: ZVideoSelectiveControlsRailItem) : VideoViewInteraction {

    override fun updateStateVisibility() {
        with(videoControls) {
            controlsViewGroup?.visibility =
                if (videoViewModel?.controlsVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun updateMuteVisibility() {
        with(videoControls) {
            muteButton?.visibility =
                if (videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun updateReplayVisibility() {
        with(videoControls) {
            playButton?.visibility =
                if (videoViewModel?.getVisibilityState() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun updateNextVisibility() {
        with(videoControls) {
            fullScreenButton?.visibility =
                if (videoViewModel?.getExpandableVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
