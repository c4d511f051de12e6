/*
 * Routes clicks from the all-controls view to its video view model by an action code fixed at
 * construction. Code 0 hides the controls, 1 only touches the view model's listener reference, 2
 * forwards a full-screen click, and any other code forwards a sound toggle.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel;

import kotlin.Unit;

public final class ControlsClickListener implements View.OnClickListener {

    public final int action;
    public final ZVideoAllControlsView1 controlsView;

    public ControlsClickListener(ZVideoAllControlsView1 controlsView, int action) {
        this.action = action;
        this.controlsView = controlsView;
    }

    @Override
    public void onClick(View view) {
        // Each case fetches the view model at click time rather than storing it, so a click that
        // arrives while it is null is ignored.
        int actionType = action;
        switch (actionType) {
            case 0: {
                VideoControlsViewModel videoViewModel = controlsView.getVideoViewModel();
                if (videoViewModel != null) {
                    videoViewModel.hideControls();
                }
                break;
            }
            case 1: {
                VideoControlsViewModel videoViewModel = controlsView.getVideoViewModel();
                if (videoViewModel != null) {
                    // Only dereferences listenerRef, so a null listener throws
                    // NullPointerException; no replay is triggered here.
                    videoViewModel.getListenerRef().getClass();
                    Unit unit = Unit.INSTANCE;
                }
                break;
            }
            case 2: {
                VideoControlsViewModel videoViewModel = controlsView.getVideoViewModel();
                if (videoViewModel != null) {
                    // Full screen is code 2 here, while the selective-controls and rail-item
                    // listeners use code 1 for it.
                    videoViewModel.onFullScreenClick();
                }
                break;
            }
            // Every code not matched above, negative ones included, ends here and toggles sound.
            default: {
                VideoControlsViewModel videoViewModel = controlsView.getVideoViewModel();
                if (videoViewModel != null) {
                    videoViewModel.onSoundToggle();
                }
                break;
            }
        }

    }
}
