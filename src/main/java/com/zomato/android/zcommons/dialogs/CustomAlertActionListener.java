/*
 * Click listener for the custom alert dialog's two actions, chosen by the type given at
 * construction. Both branches act only when the dialog's view model and its actions listener are
 * non-null. They then read the dialog's callback: with no callback they just dismiss, and with one
 * they require its target to be a live activity and its data to be a ZStoriesParentFragment. Type
 * 0 then opens the system accessibility settings through that fragment's result launcher, and any
 * other type finishes the fragment's activity.
 */
package com.zomato.android.zcommons.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks;
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment;

public final class CustomAlertActionListener implements View.OnClickListener {
    public final int type;

    public final ZCustomAlertDialog owner;

    public CustomAlertActionListener(ZCustomAlertDialog dialog, int type) {
        this.type = type;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Declared ahead of the switch because type 0 assigns it inside its null-check condition.
        ActivityResultLauncher<Intent> activityResultLauncher;
        //noinspection SwitchIntDef
        switch (this.type) {
            case 0:
                ZCustomAlertDialog.ViewModel viewModel = this.owner.getViewModel();
                if (viewModel != null) {
                    ZCustomAlertDialog.CustomAlertActionsListener zCustomAlertDialogData = viewModel.getListener();
                    if (zCustomAlertDialogData != null) {
                        // The listener is the one this dialog set on its view model.
                        ZCustomAlertDialog dialog = this.owner;
                        SliderCardCallbacks ErrorVW = dialog.getCallback();
                        if (ErrorVW != null) {
                            FragmentActivity fragmentActivity = (FragmentActivity) ErrorVW.getTarget();
                            // Passes only when the target activity exists and is neither finishing
                            // nor destroyed; otherwise the click does nothing, not even dismissing
                            // the dialog.
                            if ((fragmentActivity != null && !fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed() ? fragmentActivity : (FragmentActivity) null) != null) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // The callback's data is cast without a check, so a callback
                                // holding any other type throws here, after the dialog is already
                                // dismissed.
                                ZStoriesParentFragment zStoriesParentFragment = (ZStoriesParentFragment) ErrorVW.getData();
                                if ((activityResultLauncher = zStoriesParentFragment.getResultLauncher()) != null) {
                                    // Going through the fragment's launcher rather than
                                    // startActivity sends the settings screen's result back to
                                    // that fragment; if the fragment has no launcher, only the
                                    // dismiss takes effect.
                                    activityResultLauncher.launch(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                                }
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
                break;
            // Any type other than 0 makes the same checks but ends by finishing the host activity.
            default:
                ZCustomAlertDialog.ViewModel viewModel2 = this.owner.getViewModel();
                if (viewModel2 != null) {
                    ZCustomAlertDialog.CustomAlertActionsListener zCustomAlertDialogData2 = viewModel2.getListener();
                    if (zCustomAlertDialogData2 != null) {
                        // The listener is the one this dialog set on its view model.
                        ZCustomAlertDialog dialog2 = this.owner;
                        SliderCardCallbacks ErrorVW2 = dialog2.getCallback();
                        if (ErrorVW2 != null) {
                            FragmentActivity fragmentActivity2 = (FragmentActivity) ErrorVW2.getTarget();
                            // Like type 0, this branch also tolerates a null target activity.
                            if ((fragmentActivity2 != null && !fragmentActivity2.isFinishing() && !fragmentActivity2.isDestroyed() ? fragmentActivity2 : (FragmentActivity) null) != null) {
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                                ZStoriesParentFragment zStoriesParentFragment2 = (ZStoriesParentFragment) ErrorVW2.getData();
                                // getActivity returns null once the fragment is detached, in which
                                // case only the dialog dismiss takes effect.
                                Activity activity = zStoriesParentFragment2.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        } else {
                            dialog2.dismiss();
                        }
                    }
                }
                break;
        }
    }
}
