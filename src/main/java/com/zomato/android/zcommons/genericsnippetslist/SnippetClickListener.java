/*
 * Forwards clicks on a dialog's bottom buttons to the owning fragment. Index 0 calls the first
 * bottom-button handler and any other index calls the second.
 */
package com.zomato.android.zcommons.genericsnippetslist;

import android.view.View;

public final class SnippetClickListener implements View.OnClickListener {
    // Selects which button handler onClick calls.
    public final int index;
    public final GenericSnippetDialogFragment fragment;

    public SnippetClickListener(GenericSnippetDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 maps to the first handler, so negative or larger values all fall through to the
        // second.
        switch (this.index) {
            case 0:
                this.fragment.handleBottomButtonClick();
                return;
            default:
                this.fragment.handleBottomButton2Click();
                return;
        }
    }
}
