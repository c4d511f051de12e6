/*
 * Handles clicks on parts of an accordion snippet. Types 0 to 2 toggle the expanded state. Any
 * other type reports the click action of the second subtitle's button to the snippet's interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class AccordionSnippetType14ClickListener implements View.OnClickListener {
    public final int type;
    public final AccordionSnippetType14 snippet;

    public AccordionSnippetType14ClickListener(AccordionSnippetType14 accordionSnippetType14, int type) {
        this.type = type;
        this.snippet = accordionSnippetType14;
    }

    @Override
    public final void onClick(View view) {
        ButtonData buttonData;
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                // The toggle is given null, so the three clickable areas share one behaviour and
                // pass no extra argument.
                this.snippet.toggleExpanded(null);
                return;
            default:
                AccordionSnippetType14 accordionSnippetType14 = this.snippet;
                AccordionInteractionListener accordionInteractionListener = accordionSnippetType14.getListener();
                if (accordionInteractionListener != null) {
                    AccordionSnippetDataType14 accordionSnippetDataType14 = accordionSnippetType14.getData();
                    // A missing data object or missing button sends null as the click action
                    // rather than skipping the callback; only a missing listener suppresses it.
                    accordionInteractionListener.onSubtitleButtonClicked((accordionSnippetDataType14 == null || (buttonData = accordionSnippetDataType14.getSubtitle2Button()) == null) ? null : buttonData.getClickAction());
                    return;
                }
                return;
        }
    }
}
