/*
 * A click handler that flips the check box of an InteractiveSnippetType7View, so taps on a view it
 * is attached to act like taps on the box. Both kinds do the same thing: an enabled check box is
 * set to the opposite of its current state, while a disabled one is left untouched.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7;

import android.view.View;
import android.widget.CompoundButton;

public final class InteractiveType7ToggleClickListener implements View.OnClickListener {
    public final InteractiveSnippetType7View snippetView;
    public final int kind;

    public InteractiveType7ToggleClickListener(InteractiveSnippetType7View interactiveSnippetType7View, int kind) {
        this.kind = kind;
        this.snippetView = interactiveSnippetType7View;
    }

    @Override
    public final void onClick(View view) {
        InteractiveSnippetType7View interactiveSnippetType7View = this.snippetView;
        switch (this.kind) {
            case 0:
                if (interactiveSnippetType7View.getCheckBox().isEnabled()) {
                    CompoundButton compoundButton = interactiveSnippetType7View.getCheckBox();
                    if (compoundButton != null) {
                        // setChecked notifies the CompoundButton's OnCheckedChangeListener when
                        // the state changes, so a listener attached to the box runs just as for a
                        // direct tap.
                        compoundButton.setChecked(!compoundButton.isChecked());
                        return;
                    }
                    return;
                }
                return;
            default:
                boolean isEnabled = interactiveSnippetType7View.getCheckBox().isEnabled();
                CompoundButton compoundButton2 = interactiveSnippetType7View.getCheckBox();
                // Same rule as kind 0, expressed as a single early return.
                if (!isEnabled || compoundButton2 == null) {
                    return;
                }
                compoundButton2.setChecked(!compoundButton2.isChecked());
                return;
        }
    }
}
