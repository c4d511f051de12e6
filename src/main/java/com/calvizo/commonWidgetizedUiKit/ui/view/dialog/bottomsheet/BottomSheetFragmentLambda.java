package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet;

import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog.CwBottomSheetDialog;

import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 for the fragment; mode picks which value invoke returns. Mode 0 yields the
 * dialog's sticky footer, any other mode a new ActionHandler2.
 */
public final class BottomSheetFragmentLambda implements Function0 {
    public final int mode;
    public final CwBottomSheetFragment fragment;

    public BottomSheetFragmentLambda(CwBottomSheetFragment cwBottomSheetFragment, int mode) {
        this.mode = mode;
        this.fragment = cwBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        CwBottomSheetFragment cwBottomSheetFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                CwBottomSheetFragment.Companion companion = CwBottomSheetFragment.Companion;
                CwBottomSheetDialog bottomSheetDialog = cwBottomSheetFragment.getBottomSheetDialog();
                // The dialog can be absent, so mode 0 returns null rather than throwing.
                if (bottomSheetDialog != null) {
                    return bottomSheetDialog.getStickyFooter();
                }
                return null;
            }
            default: {
                CwBottomSheetFragment.Companion companion = CwBottomSheetFragment.Companion;
                // Every call creates a fresh ActionHandler2 instance (the fragment's action handler).
                return cwBottomSheetFragment.new ActionHandler2();
            }
        }
    }
}
