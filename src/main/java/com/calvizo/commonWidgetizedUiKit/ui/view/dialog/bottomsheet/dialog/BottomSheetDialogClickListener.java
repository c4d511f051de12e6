/*
 * On click, cancels the dialog and then calls its onDismissed, but only when the dialog is
 * hideable, currently showing and set to cancel on outside touch. Both modes run the same logic,
 * so mode changes nothing in the outcome.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog;

import android.view.View;

public final class BottomSheetDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CwBottomSheetDialog dialog;

    public BottomSheetDialogClickListener(CwBottomSheetDialog cwBottomSheetDialog, int mode) {
        this.mode = mode;
        this.dialog = cwBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        CwBottomSheetDialog cwBottomSheetDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // If any of the three checks fails, the click is ignored. cancel runs before
                // onDismissed.
                if (cwBottomSheetDialog.hideable && cwBottomSheetDialog.isShowing() && cwBottomSheetDialog.canceledOnTouchOutside) {
                    cwBottomSheetDialog.cancel();
                    cwBottomSheetDialog.onDismissed();
                    break;
                }
                break;
            default:
                if (cwBottomSheetDialog.hideable && cwBottomSheetDialog.isShowing() && cwBottomSheetDialog.canceledOnTouchOutside) {
                    cwBottomSheetDialog.cancel();
                    cwBottomSheetDialog.onDismissed();
                    break;
                }
                break;
        }
    }
}
