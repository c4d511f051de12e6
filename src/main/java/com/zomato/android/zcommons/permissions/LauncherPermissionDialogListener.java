/*
 * Dialog listener for a permission prompt that is backed by an ActivityResultLauncher. The
 * positive button dismisses the dialog and launches a request for every permission in the config.
 * The negative button only dismisses it.
 */
package com.zomato.android.zcommons.permissions;

import androidx.activity.result.ActivityResultLauncher;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class LauncherPermissionDialogListener implements CustomDialog.DialogListener {
    public final ActivityResultLauncher launcher;
    public final PermissionRequest config;

    public LauncherPermissionDialogListener(ActivityResultLauncher launcher, PermissionRequest config) {
        this.launcher = launcher;
        this.config = config;
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        dialog.dismiss();
        String[] permissions = this.config.permissions;
        // The outcome arrives in the launcher's registered callback, not in
        // onRequestPermissionsResult.
        this.launcher.launch(permissions);
    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.dismiss();
    }
}
