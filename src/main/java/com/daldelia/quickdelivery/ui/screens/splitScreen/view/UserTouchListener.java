/*
 * Touch listener that, on move events, marks the shared view model's scroll state as user-driven:
 * the detail fragment's when caseId is 0 and the primary fragment's otherwise. It always returns
 * false, so the touch is never consumed and the view still handles its own scrolling.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view;

import android.view.MotionEvent;
import android.view.View;

import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment;

public final class UserTouchListener implements View.OnTouchListener {
    // Selects whether the detail or the primary fragment is tracked.
    public final int caseId;
    public final CwFragment fragment;

    public UserTouchListener(CwFragment cwFragment, int i) {
        this.caseId = i;
        this.fragment = cwFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.caseId) {
            case 0:
                SplitDetailFragment.Companion companion = SplitDetailFragment.Companion;
                // Marks the scroll as user-driven while the finger moves.
                if (motionEvent.getAction() == 2) {
                    ((SplitDetailFragment) this.fragment).getSharedViewModel().detailScrollState.scrollSource = "USER";
                    return false;
                }
                return false;
            default:
                SplitPrimaryFragment.Companion companion2 = SplitPrimaryFragment.Companion;
                // Action 2 is MotionEvent.ACTION_MOVE; the primary fragment's scroll state is set
                // the same way as in the detail case.
                if (motionEvent.getAction() == 2) {
                    ((SplitPrimaryFragment) this.fragment).getSharedViewModel().primaryScrollState.scrollSource = "USER";
                    return false;
                }
                return false;
        }
    }
}
