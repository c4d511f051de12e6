/*
 * Toggles the accordion snippet's expanded state on click; every type value does the same thing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type16;

import android.view.View;

public final class ZAccordionSnippetType16ClickListener implements View.OnClickListener {
    public final int type;
    public final ZAccordionSnippetType16 snippet;

    public ZAccordionSnippetType16ClickListener(ZAccordionSnippetType16 zAccordionSnippetType16, int type) {
        this.type = type;
        this.snippet = zAccordionSnippetType16;
    }

    @Override
    public final void onClick(View view) {
        ZAccordionSnippetType16 zAccordionSnippetType16 = this.snippet;
        switch (this.type) {
            case 0:
                int i = ZAccordionSnippetType16.DEFAULT_INDEX;
                // Each click flips the state, so two clicks in a row return the snippet to where
                // it started.
                zAccordionSnippetType16.toggleExpanded();
                return;
            default:
                int i2 = ZAccordionSnippetType16.DEFAULT_INDEX;
                zAccordionSnippetType16.toggleExpanded();
                return;
        }
    }
}
