/*
 * Reports a cancelled go-to-settings dialog to the media picker, if one is set, through
 * onSettingsDialogDismissed.
 */
package com.zomato.android.zcommons.permissions;

import android.content.DialogInterface;

import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity;

public final class SettingsDialogCancelListener implements DialogInterface.OnCancelListener {
    public final V2SelectMediaActivity mediaActivity;

    public SettingsDialogCancelListener(V2SelectMediaActivity mediaActivity) {
        this.mediaActivity = mediaActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        PermissionActionListener actionListener = this.mediaActivity;
        if (actionListener != null) {
            actionListener.onSettingsDialogDismissed();
        }

    }
}
