/*
 * Flips the checked state of both the leading and the trailing compound button of a checkbox
 * snippet on each click, whatever the variant value.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckboxSnippetClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    /**
     * Source of both compound buttons, looked up again on every click.
     */
    public final CheckboxSnippet snippet;

    public CheckboxSnippetClickListener(CheckboxSnippet checkboxSnippet, int variant) {
        this.variant = variant;
        this.snippet = checkboxSnippet;
    }

    @Override
    public final void onClick(View view) {
        // Each box is inverted from its own current state rather than set to a shared value. If
        // the two differ beforehand (one checked, one not), they still differ afterwards (one not,
        // one checked).
        switch (this.variant) {
            case 0:
                CheckboxSnippet checkboxSnippet = this.snippet;
                CompoundButton compoundButton = checkboxSnippet.getCheckBox();
                compoundButton.setChecked(!compoundButton.isChecked());
                CompoundButton compoundButton2 = checkboxSnippet.getTrailingCheckBox();
                compoundButton2.setChecked(!compoundButton2.isChecked());
                return;
            default:
                CheckboxSnippet checkboxSnippet2 = this.snippet;
                CompoundButton compoundButton3 = checkboxSnippet2.getCheckBox();
                compoundButton3.setChecked(!compoundButton3.isChecked());
                CompoundButton compoundButton4 = checkboxSnippet2.getTrailingCheckBox();
                compoundButton4.setChecked(!compoundButton4.isChecked());
                return;
        }
    }
}
