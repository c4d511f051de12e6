/*
 * Handles the retry permission dialog. The positive button dismisses it, asks again for every
 * permission in the config under the given request code, then tells the media picker that retry
 * was chosen. The negative button dismisses it and reports the refusal through onIAmSureClicked.
 * Both callbacks skip the media picker when it is null.
 */
package com.zomato.android.zcommons.permissions;

import androidx.core.app.ActivityCompat;

import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class RetryPermissionDialogListener implements CustomDialog.DialogListener {

    public final BaseActivity activity;
    public final PermissionRequest config;
    /**
     * Passed back unchanged to requestPermissions so the activity's result callback can match the
     * response to this dialog.
     */
    public final int requestCode;
    public final V2SelectMediaActivity mediaActivity;

    public RetryPermissionDialogListener(int requestCode, BaseActivity activity, PermissionRequest config, V2SelectMediaActivity mediaActivity) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.config = config;
        this.mediaActivity = mediaActivity;
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        dialog.dismiss();
        String[] permissions = this.config.permissions;
        // The system prompt is requested before the picker is told of the retry.
        ActivityCompat.requestPermissions(this.activity, permissions, this.requestCode);
        PermissionActionListener actionListener = this.mediaActivity;
        if (actionListener != null) {
            actionListener.onRetryClicked();
        }

    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.dismiss();
        PermissionActionListener actionListener = this.mediaActivity;
        if (actionListener != null) {
            actionListener.onIAmSureClicked();
        }

    }
}
