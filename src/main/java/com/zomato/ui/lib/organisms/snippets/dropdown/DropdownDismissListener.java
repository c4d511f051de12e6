/*
 * Reacts to the dropdown list being dismissed by calling a static update helper on whichever
 * snippet kind owns it. Code 0 treats the held view as a search dropdown; any other code treats it
 * as a multi-selection dropdown.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final int actionType;
    /**
     * Held as a plain FrameLayout so one class can serve both snippet kinds; each branch casts it,
     * and a code that does not match the real type throws ClassCastException.
     */
    public final FrameLayout snippet;

    public DropdownDismissListener(FrameLayout frameLayout, int actionType) {
        this.actionType = actionType;
        this.snippet = frameLayout;
    }

    @Override
    public final void onDismiss() {
        switch (this.actionType) {
            case 0:
                DropdownSearchSnippet.dispatchSetData((DropdownSearchSnippet) this.snippet);
                return;
            default:
                MultiSelectionDropdownSnippet.scheduleDataUpdate((MultiSelectionDropdownSnippet) this.snippet);
                return;
        }
    }
}
