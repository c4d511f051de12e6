/*
 * Editor action listener that, on the IME Next action, moves focus from the text view to the next
 * focusable view in the given View focus direction.
 */
package com.zomato.ui.lib.organisms.snippets.textbox;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class TextBoxEditorActionListener implements TextView.OnEditorActionListener {
    public final int direction;

    public TextBoxEditorActionListener(int direction) {
        this.direction = direction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int direction = this.direction;
        int i4 = TextBoxSnippet.DEFAULT_INT_ZERO;
        // Every action but IME_ACTION_NEXT is reported unhandled so default processing still runs.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        try {
            View focusSearch = textView.focusSearch(direction);
            // Returns true only when a view is found but refuses focus; a successful move and a
            // failed search both return false.
            return (focusSearch == null || focusSearch.requestFocus(direction)) ? false : true;
        } catch (Exception unused) {
            // Any exception from the search or the focus request is swallowed and the action is
            // reported unhandled.
            return false;
        }
    }
}
