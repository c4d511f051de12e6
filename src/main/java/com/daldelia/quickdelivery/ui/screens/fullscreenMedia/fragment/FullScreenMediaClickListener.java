/*
 * One click listener class serves several controls of the full screen media fragment, with the id
 * fixed at construction choosing the behaviour: leaving via back, toggling the video controls,
 * play or pause, logging a shrink event and closing the activity, or toggling sound. The video
 * paths act on the fragment's video view model and then call bindControls on the fragment. Every
 * path does nothing harmful when the activity or view model is absent; it just skips that step.
 */
package com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel;

public final class FullScreenMediaClickListener implements View.OnClickListener {
    public final int classId;
    public final FullScreenMediaFragment fragment;

    public FullScreenMediaClickListener(FullScreenMediaFragment fullScreenMediaFragment, int classId) {
        this.classId = classId;
        this.fragment = fullScreenMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity;
        FullScreenMediaFragment fullScreenMediaFragment = this.fragment;
        switch (this.classId) {
            case 0:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion = FullScreenMediaFragment.FullScreenMediaCompanion;
                FragmentActivity activity2 = fullScreenMediaFragment.getActivity();
                if (activity2 != null) {
                    // Back is dispatched only to an activity that is neither finishing nor
                    // destroyed; a fragment with no activity, or one whose activity is closing,
                    // makes the click do nothing.
                    if (!activity2.isFinishing() & (!activity2.isDestroyed())) {
                        activity = activity2;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion2 = FullScreenMediaFragment.FullScreenMediaCompanion;
                VideoControlsViewModel videoVm = fullScreenMediaFragment.getVideoVm();
                if (videoVm != null) {
                    // Visible controls fade out; hidden ones are shown and scheduleAutoHide is
                    // queued right after showing them.
                    if (videoVm.controlsEnabled) {
                        videoVm.fadeOutControls();
                    } else {
                        videoVm.showControls();
                        videoVm.scheduleAutoHide();
                    }
                    // Here rebinding happens only when a view model exists, unlike the play/pause
                    // and sound paths, which call bindControls even when it is null.
                    fullScreenMediaFragment.bindControls();
                    return;
                }
                return;
            case 2:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion3 = FullScreenMediaFragment.FullScreenMediaCompanion;
                VideoControlsViewModel videoVm2 = fullScreenMediaFragment.getVideoVm();
                if (videoVm2 != null) {
                    videoVm2.onPlayPauseClick();
                }
                fullScreenMediaFragment.bindControls();
                return;
            case 3:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion4 = FullScreenMediaFragment.FullScreenMediaCompanion;
                fullScreenMediaFragment.getClass();
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                BMediaViewVideoVM mediaVm = fullScreenMediaFragment.getVideoVm();
                // When there is no video view model, a null tracker is passed along with the event
                // name shrink.
                analyticsHelper.trackVideoEvent(mediaVm != null ? mediaVm.getUiTracker() : null, "shrink", null);
                Activity activity3 = fullScreenMediaFragment.getActivity();
                if (activity3 != null) {
                    // finish closes the hosting activity directly, whereas the id 0 path routes
                    // through onBackPressed.
                    activity3.finish();
                    return;
                }
                return;
            default:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion5 = FullScreenMediaFragment.FullScreenMediaCompanion;
                PlayerViewModel videoVm3 = fullScreenMediaFragment.getVideoVm();
                if (videoVm3 != null) {
                    videoVm3.onSoundToggle();
                }
                fullScreenMediaFragment.bindControls();
                return;
        }
    }
}
