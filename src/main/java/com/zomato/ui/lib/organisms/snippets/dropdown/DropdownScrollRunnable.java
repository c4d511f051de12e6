/*
 * Runs one of two layout steps for a multi-selection dropdown snippet, chosen by an action code:
 * code 0 applies the root layout padding, and any other value scrolls the snippet's scroll view to
 * its end.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.view.View;
import android.widget.ScrollView;

public final class DropdownScrollRunnable implements Runnable {
    public final int actionType;
    public final MultiSelectionDropdownSnippet snippet;

    public DropdownScrollRunnable(MultiSelectionDropdownSnippet multiSelectionDropdownSnippet, int actionType) {
        this.actionType = actionType;
        this.snippet = multiSelectionDropdownSnippet;
    }

    @Override
    public final void run() {
        MultiSelectionDropdownSnippet multiSelectionDropdownSnippet = this.snippet;
        switch (this.actionType) {
            case 0:
                MultiSelectionDropdownSnippet.applyRootLayoutPadding(multiSelectionDropdownSnippet);
                return;
            default:
                // Nothing happens while the snippet has no scroll view.
                ScrollView scrollView = multiSelectionDropdownSnippet.getScrollView();
                if (scrollView != null) {
                    // FOCUS_DOWN scrolls to the bottom so the newest selection stays visible.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                return;
        }
    }
}
