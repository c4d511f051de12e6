/*
 * Handles the buttons of the go-to-settings dialog. The positive button dismisses the dialog,
 * opens this app's system details screen, then tells the media picker, if one was given, that
 * settings were opened. The negative button does nothing.
 */
package com.zomato.android.zcommons.permissions;

import android.content.Intent;
import android.net.Uri;

import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class AppSettingsDialogListener implements CustomDialog.DialogListener {
    public final BaseActivity activity;
    /**
     * May be null; onPositiveClick checks it before notifying.
     */
    public final V2SelectMediaActivity mediaActivity;

    public AppSettingsDialogListener(BaseActivity activity, V2SelectMediaActivity mediaActivity) {
        this.activity = activity;
        this.mediaActivity = mediaActivity;
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI scopes the settings screen to this app instead of the general settings
        // list.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
        // The media picker is reached through PermissionActionListener, which it implements.
        PermissionActionListener actionListener = this.mediaActivity;
        if (actionListener != null) {
            actionListener.onSettingsClicked();
        }

    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
    }
}
