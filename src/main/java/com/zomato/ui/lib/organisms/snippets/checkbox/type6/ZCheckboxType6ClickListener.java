/*
 * Handles clicks on a type-6 checkbox snippet. Variant 0 forwards the click to the snippet's
 * interaction when the data carries a click action, and toggles the checkbox otherwise. Any other
 * variant always toggles.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6;

import android.view.View;

public final class ZCheckboxType6ClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    public final ZCheckboxType6Snippet snippet;

    public ZCheckboxType6ClickListener(ZCheckboxType6Snippet zCheckboxType6Snippet, int variant) {
        this.variant = variant;
        this.snippet = zCheckboxType6Snippet;
    }

    @Override
    public final void onClick(View view) {
        ZCheckboxType6Snippet zCheckboxType6Snippet = this.snippet;
        switch (this.variant) {
            case 0:
                CheckBoxSnippetType6Data checkBoxSnippetType6Data = zCheckboxType6Snippet.getSnippetData();
                // Having a click action replaces toggling. Even when no interaction is set, the
                // click then does nothing rather than change the checked state.
                if ((checkBoxSnippetType6Data != null ? checkBoxSnippetType6Data.getClickAction() : null) != null) {
                    ZCheckboxType6Snippet.Interaction interaction = zCheckboxType6Snippet.getInteraction();
                    if (interaction != null) {
                        interaction.onZCheckBoxType6Clicked(zCheckboxType6Snippet.getSnippetData());
                        return;
                    }
                    return;
                }
                // Reached when the data is null or has no click action.
                zCheckboxType6Snippet.toggleChecked();
                return;
            default:
                int i = ZCheckboxType6Snippet.defaultValue;
                zCheckboxType6Snippet.toggleChecked();
                return;
        }
    }
}
