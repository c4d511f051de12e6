/*
 * Runs one fragment step chosen by action: 0 and 1 both show the outer view, and any other value
 * dismisses through dismissIfStarted. The opening animation uses action 0 as its end action.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog;

public final class CwDialogRunnable implements Runnable {
    public final int action;
    public final CwDialogFragment fragment;

    public CwDialogRunnable(CwDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CwDialogFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.showOuterView();
                return;
            case 1:
                fragment.showOuterView();
                return;
            default:
                fragment.dismissIfStarted();
                return;
        }
    }
}
