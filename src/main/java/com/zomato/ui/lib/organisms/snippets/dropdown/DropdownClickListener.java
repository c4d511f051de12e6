/*
 * Forwards clicks on a multi-selection dropdown snippet to its controller: code 0 and any value
 * other than 1 focus the input, while code 1 runs the end-icon click handling. The controller
 * field is read on each click, and a click does nothing while it is null.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.view.View;

public final class DropdownClickListener implements View.OnClickListener {
    public final int actionType;
    public final MultiSelectionDropdownSnippet snippet;

    public DropdownClickListener(MultiSelectionDropdownSnippet multiSelectionDropdownSnippet, int actionType) {
        this.actionType = actionType;
        this.snippet = multiSelectionDropdownSnippet;
    }

    @Override
    public final void onClick(View view) {
        MultiSelectionDropdownSnippet multiSelectionDropdownSnippet = this.snippet;
        switch (this.actionType) {
            case 0:
                DropdownController dropdownController = multiSelectionDropdownSnippet.controller;
                if (dropdownController != null) {
                    dropdownController.focusInput();
                    return;
                }
                return;
            case 1:
                DropdownController dropdownController2 = multiSelectionDropdownSnippet.controller;
                if (dropdownController2 != null) {
                    dropdownController2.onEndIconClick();
                    return;
                }
                return;
            default:
                DropdownController dropdownController3 = multiSelectionDropdownSnippet.controller;
                if (dropdownController3 != null) {
                    dropdownController3.focusInput();
                    return;
                }
                return;
        }
    }
}
