/*
 * Forwards a click on one of a CustomDialogBox's buttons to that dialog's DialogResultListener,
 * passing the dialog itself, its arguments bundle and its dialogId. The buttonType fixed at
 * construction selects whether the positive or the negative callback is called.
 */
package com.calvizo.consumerappsdk.deprecated;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final CustomDialogBox dialog;
    public final int buttonType;

    public ButtonClickListener(CustomDialogBox dialog ,  int buttonType)
    {
        this.buttonType=buttonType;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0 = negative, 1 = positive; any other button (cancel) is reported as a negative click
        switch (buttonType) {
            case 0:
                try {
                    dialog.listener.onDialogNegativeClick(dialog, dialog.arguments, dialog.dialogId);
                } catch (NullPointerException e) {
                    // The exception is swallowed only when the dialog or its listener is null, so
                    // a missing listener makes the click do nothing. A NullPointerException thrown
                    // from inside the callback while both are present is rethrown.
                    if (dialog != null && dialog.listener != null) throw e;
                }
                return;
            case 1:
                try {
                    dialog.listener.onDialogPositiveClick(dialog, dialog.arguments, dialog.dialogId);
                } catch (NullPointerException e) {
                    if (dialog != null && dialog.listener != null) throw e;
                }
                return;
            // CustomDialogBox passes 2 here for its cancel button.
            default:
                try {
                    dialog.listener.onDialogNegativeClick(dialog, dialog.arguments, dialog.dialogId);
                } catch (NullPointerException e) {
                    if (dialog != null && dialog.listener != null) throw e;
                }
                return;
        }
    }
}
