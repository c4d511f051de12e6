/*
 * Handles the share and more icons of a type-4 story. Both paths vibrate and log the tapped icon,
 * which is read from the fragment's current story data. They then pass that icon's click action,
 * read from the data given at construction, to the UI bridge, provided the fragment is added and
 * its activity is alive. The more path also pauses the video presenter and the progress animator
 * after the dispatch step.
 */
package com.zomato.android.zcommons.zStories;

import android.animation.Animator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;

public final class ZStoryType4ClickListener implements View.OnClickListener {
    /**
     * 0 means share, and any other value means more.
     */
    public final int clickType;
    public final ZStoryFragmentType4 fragment;
    public final ZStoryType4Data data;

    public ZStoryType4ClickListener(ZStoryFragmentType4 zStoryFragmentType4, ZStoryType4Data zStoryType4Data, int clickType) {
        this.clickType = clickType;
        this.fragment = zStoryFragmentType4;
        this.data = zStoryType4Data;
    }

    @Override
    public final void onClick(View view) {
        ZStoryType4Data zStoryType4Data = this.data;
        ZStoryFragmentType4 zStoryFragmentType4 = this.fragment;
        switch (this.clickType) {
            case 0:
                int shareTagKey = ZStoryFragmentType4.INITIAL_INDEX;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                    // The analytics payload comes from getStoryData, not from the data field, and
                    // becomes null at any missing level. Even a null payload is still passed to
                    // the tracker.
                    new AnalyticsTrackingProvider().trackWithDataProvider(zStoryFragmentType4.getStoryData() != null ? zStoryFragmentType4.getStoryData().getRightIconsContainer() != null ? zStoryFragmentType4.getStoryData().getRightIconsContainer().getShareIcon() : null : null);
                }
                if (zStoryFragmentType4 != null) {
                    // If the fragment is not added, no activity work happens: the local is set to
                    // null and the click ends.
                    if (!zStoryFragmentType4.isAdded()) {
                        zStoryFragmentType4 = null;
                    }
                    if (zStoryFragmentType4 != null) {
                        FragmentActivity activity = zStoryFragmentType4.getActivity();
                        // The action is dispatched only when the activity is neither finishing nor
                        // destroyed.
                        if (activity != null && (!activity.isFinishing() & (!activity.isDestroyed()) ? 1 : 0) != 0) {
                            QuickDeliveryUiKitBridge shareBridge = UiLibBridge.INSTANCE.currentDelegate();
                            if (shareBridge != null) {
                                // The click action is read from the constructor's data and becomes
                                // null if the container or the share icon is missing.
                                shareBridge.handleAction(activity, zStoryType4Data.getRightIconsContainer() != null ? zStoryType4Data.getRightIconsContainer().getShareIcon() != null ? zStoryType4Data.getRightIconsContainer().getShareIcon().getClickAction() : null : null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int moreTagKey = ZStoryFragmentType4.INITIAL_INDEX;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                    new AnalyticsTrackingProvider().trackWithDataProvider(zStoryFragmentType4.getStoryData() != null ? zStoryFragmentType4.getStoryData().getRightIconsContainer() != null ? zStoryFragmentType4.getStoryData().getRightIconsContainer().getMoreIcon() : null : null);
                }
                if (zStoryFragmentType4 != null) {
                    // This uses the same added check as the share path, but it is held in a
                    // separate variable, so the pause steps below still run when the fragment is
                    // detached.
                    Fragment fragment = zStoryFragmentType4.isAdded() ? zStoryFragmentType4 : null;
                    if (fragment != null) {
                        FragmentActivity activity2 = fragment.getActivity();
                        if (activity2 != null && (!activity2.isFinishing() & (!activity2.isDestroyed()) ? 1 : 0) != 0) {
                            QuickDeliveryUiKitBridge moreBridge = UiLibBridge.INSTANCE.currentDelegate();
                            if (moreBridge != null) {
                                // Unlike the share path, this does not return, so control falls
                                // through to the pause steps.
                                moreBridge.handleAction(activity2, zStoryType4Data.getRightIconsContainer() != null ? zStoryType4Data.getRightIconsContainer().getMoreIcon() != null ? zStoryType4Data.getRightIconsContainer().getMoreIcon().getClickAction() : null : null, null);
                            }
                        }
                    }
                }
                // Playback and progress are paused rather than cancelled, so the animator can be
                // resumed from where it stopped.
                BaseVideoVM baseVideoVM = zStoryFragmentType4.getVideoPresenter();
                if (baseVideoVM != null) {
                    baseVideoVM.pausePlayback();
                }
                Animator animator = zStoryFragmentType4.getProgressAnimator();
                if (animator != null) {
                    animator.pause();
                    return;
                }
                return;
        }
    }
}
