/*
 * Supplies one of two values for the dialog. Mode 0 gets the behavior for the dialog's design
 * sheet, adds the dialog's callback to it and copies the dialog's hideable flag. Any other mode
 * creates a new dialog callback object on each call.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog;

import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior.CwBottomSheetBehavior;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class BottomSheetDialogLambda implements Function0 {
    public final int mode;
    public final CwBottomSheetDialog dialog;

    public BottomSheetDialogLambda(CwBottomSheetDialog cwBottomSheetDialog, int mode) {
        this.mode = mode;
        this.dialog = cwBottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        CwBottomSheetDialog cwBottomSheetDialog = this.dialog;
        switch (this.mode) {
            case 0: {
                CwBottomSheetBehavior behavior = CwBottomSheetBehavior.from(cwBottomSheetDialog.getDesignSheet());
                CwBottomSheetBehavior.BottomSheetCallback callback = cwBottomSheetDialog.getBottomSheetCallback();
                ArrayList arrayList = behavior.callbacks;
                // The contains check keeps the same callback from being added twice when this runs
                // again for the same sheet, which would deliver each event twice.
                if (!arrayList.contains(callback)) {
                    arrayList.add(callback);
                }
                // Hideable is copied from the dialog as it stands at the time of this call.
                behavior.setHideable(cwBottomSheetDialog.hideable);
                return behavior;
            }
            default: {
                return new CwBottomSheetDialog.CwBottomSheetDialogCallback(cwBottomSheetDialog);
            }
        }
    }
}
