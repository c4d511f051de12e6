/*
 * Runs one of two actions on the fragment, chosen by mode. Modes 0 and 1 both refresh the outer
 * icon, and any other mode dismisses the fragment through the dismissIfShowing extension.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet;

import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions;

public final class BottomSheetFragmentRunnable implements Runnable {
    public final int mode;
    public final CwBottomSheetFragment fragment;

    public BottomSheetFragmentRunnable(CwBottomSheetFragment cwBottomSheetFragment, int mode) {
        this.mode = mode;
        this.fragment = cwBottomSheetFragment;
    }

    @Override
    public final void run() {
        CwBottomSheetFragment cwBottomSheetFragment = this.fragment;
        switch (this.mode) {
            case 0:
                cwBottomSheetFragment.updateOuterIcon();
                return;
            case 1:
                cwBottomSheetFragment.updateOuterIcon();
                return;
            // Any mode other than 0 or 1 lands here, so a mode such as 2 dismisses the fragment
            // instead of refreshing the icon.
            default:
                FragmentExtensions.dismissIfShowing(cwBottomSheetFragment);
                return;
        }
    }
}
