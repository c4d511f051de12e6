/*
 * Routes clicks from the selective-controls view to its video view model by an action code fixed
 * at construction. Code 0 hides the controls, 1 forwards a full-screen click, and any other code
 * forwards a sound toggle.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel;

public final class ControlsTypeClickListener implements View.OnClickListener {

    public final int action;
    public final ZVideoSelectiveControlsType1 controlsType;

    public ControlsTypeClickListener(ZVideoSelectiveControlsType1 controlsType, int action) {
        this.action = action;
        this.controlsType = controlsType;
    }

    @Override
    public void onClick(View view) {
        int actionType = action;
        switch (actionType) {
            case 0: {
                // Each case reads the view model at click time and does nothing when it is null.
                VideoControlsViewModel videoViewModel = controlsType.getVideoViewModel();
                if (videoViewModel != null) {
                    videoViewModel.hideControls();
                }
                break;
            }
            case 1: {
                VideoControlsViewModel videoViewModel = controlsType.getVideoViewModel();
                if (videoViewModel != null) {
                    // Code 1 means full screen here, unlike the all-controls listener, where it
                    // only touches the listener reference.
                    videoViewModel.onFullScreenClick();
                }
                break;
            }
            // Every code other than 0 and 1, negative ones included, toggles sound.
            default: {
                VideoControlsViewModel videoViewModel = controlsType.getVideoViewModel();
                if (videoViewModel != null) {
                    videoViewModel.onSoundToggle();
                }
                break;
            }
        }

    }
}
