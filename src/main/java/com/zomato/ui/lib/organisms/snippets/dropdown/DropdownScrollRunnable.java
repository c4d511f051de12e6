package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.widget.ScrollView;

/**
 * actionType 0 applies root padding; any other value scrolls the selection list to the bottom.
 */
public final class DropdownScrollRunnable implements Runnable {
    public final int actionType;
    public final MultiSelectionDropdownSnippet snippet;

    public DropdownScrollRunnable(MultiSelectionDropdownSnippet multiSelectionDropdownSnippet, int i) {
        this.actionType = i;
        this.snippet = multiSelectionDropdownSnippet;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        MultiSelectionDropdownSnippet multiSelectionDropdownSnippet = this.snippet;
        switch (i) {
            case 0:
                MultiSelectionDropdownSnippet.applyRootLayoutPadding(multiSelectionDropdownSnippet);
                return;
            default:
                ScrollView scrollView = multiSelectionDropdownSnippet.getScrollView();
                if (scrollView != null) {
                    // 130 is View.FOCUS_DOWN, which scrolls to the bottom so the newest selection
                    // stays visible.
                    scrollView.fullScroll(130);
                    return;
                }
                return;
        }
    }
}
