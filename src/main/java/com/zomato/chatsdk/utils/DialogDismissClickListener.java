/*
 * Click listener that closes a permission dialog and then passes the granted flag, fixed at
 * construction, to the callback's onSecondaryClick.
 */
package com.zomato.chatsdk.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PermissionUtils.PermissionInteraction callback;
    public final boolean granted;

    public DialogDismissClickListener(Dialog dialog,
                                      PermissionUtils.PermissionInteraction callback, boolean granted) {
        this.dialog = dialog;
        this.callback = callback;
        this.granted = granted;
    }

    @Override
    public final void onClick(View v) {
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        // The dialog is dismissed before the callback runs, so anything the callback shows appears
        // after the dialog has closed.
        dialog.dismiss();
        callback.onSecondaryClick(granted);
    }
}
