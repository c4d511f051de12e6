package com.calvizo.commonWidgetizedUiKit.ui.view.dialog;

/**
 * Runnable that picks its work from action: 0 and 1 both show the outer view, and any other value
 * dismisses the fragment if it has started.
 */
public final /* synthetic */ class CwDialogRunnable implements Runnable {
    public final /* synthetic */ int action;
    public final /* synthetic */ CwDialogFragment fragment;

    public /* synthetic */ CwDialogRunnable(CwDialogFragment cwDialogFragment, int i) {
        this.action = i;
        this.fragment = cwDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        CwDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                CwDialogFragment.Companion companion = CwDialogFragment.Companion;
                fragment.showOuterView();
                return;
            case 1:
                CwDialogFragment.Companion companion2 = CwDialogFragment.Companion;
                fragment.showOuterView();
                return;
            // Every action other than 0 and 1 lands here, so an unexpected value dismisses the
            // dialog instead of failing.
            default:
                fragment.dismissIfStarted();
                return;
        }
    }
}
