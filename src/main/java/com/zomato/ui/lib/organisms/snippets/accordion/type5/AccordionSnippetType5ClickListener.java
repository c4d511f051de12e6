/*
 * Routes a view click to the accordion snippet so that it toggles its expanded state; every
 * variant value, 0 or any other, ends in the same toggleExpanded call.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5;

import android.view.View;

public final class AccordionSnippetType5ClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    /**
     * Snippet whose expanded state each click toggles, held for the listener's whole life.
     */
    public final ZAccordionSnippetType5 snippet;

    public AccordionSnippetType5ClickListener(ZAccordionSnippetType5 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZAccordionSnippetType5 snippet = this.snippet;
        switch (this.variant) {
            case 0:
                int i = ZAccordionSnippetType5.DEFAULT_FLAGS;
                snippet.toggleExpanded();
                return;
            default:
                int i2 = ZAccordionSnippetType5.DEFAULT_FLAGS;
                snippet.toggleExpanded();
                return;
        }
    }
}
