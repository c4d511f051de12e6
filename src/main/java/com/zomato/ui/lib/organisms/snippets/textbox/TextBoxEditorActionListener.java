package com.zomato.ui.lib.organisms.snippets.textbox;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Moves focus in a fixed View direction when the keyboard's Next action fires.
 */
public final class TextBoxEditorActionListener implements TextView.OnEditorActionListener {
    public final int direction;

    public TextBoxEditorActionListener(int i2) {
        this.direction = i2;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        int i3 = this.direction;
        int i4 = TextBoxSnippet.DEFAULT_INT_ZERO;
        // 5 is EditorInfo.IME_ACTION_NEXT; every other action is reported unhandled so default
        // processing still runs.
        if (i2 != 5) {
            return false;
        }
        try {
            View focusSearch = textView.focusSearch(i3);
            // Returns true only when a target was found but refused focus. A missing target or a
            // successful move both return false.
            return (focusSearch == null || focusSearch.requestFocus(i3)) ? false : true;
        } catch (Exception unused) {
            return false;
        }
    }
}
