/*
 * Routes a click on a type-6 ticket snippet to its interaction callback, choosing the callback by
 * variant. Variant 0 reports a click on the whole snippet, and every other variant reports a
 * bottom-button click. The snippet's data is read at click time and passed along. When no listener
 * is set, no callback is made.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6;

import android.view.View;

public final class TicketSnippetType6ClickListener implements View.OnClickListener {
    public final ZTicketSnippetType6 snippet;

    /**
     * Captured at construction and may be null, in which case clicks reach no callback.
     */
    public final ZTicketSnippetType6.TicketSnippetType6Interaction listener;

    // Selects which click action this instance performs
    public final int variant;

    public TicketSnippetType6ClickListener(ZTicketSnippetType6.TicketSnippetType6Interaction ticketSnippetType6Interaction, ZTicketSnippetType6 zTicketSnippetType6, int variant) {
        this.variant = variant;
        this.listener = ticketSnippetType6Interaction;
        this.snippet = zTicketSnippetType6;
    }

    @Override
    public final void onClick(View view) {
        ZTicketSnippetType6 snippet = this.snippet;
        int defaultValue;
        ZTicketSnippetType6.TicketSnippetType6Interaction listener = this.listener;
        // The listener is fixed per instance, while snippet.data is read on every click, so a
        // rebound snippet reports its newest data. Each branch returns right after its callback.
        switch (variant) {
            case 0 -> {
                if (listener != null) {
                    listener.onTicketSnippetType6Clicked(snippet.data);
                    return;
                }
                defaultValue = ZTicketSnippetType6.DEFAULT_VALUE;
            }
            case 1 -> {
                if (listener != null) {
                    listener.onTicketSnippetType6BottomButtonClicked(snippet.data);
                    return;
                }
                defaultValue = ZTicketSnippetType6.DEFAULT_VALUE;
            }
            default -> {
                if (listener != null) {
                    listener.onTicketSnippetType6BottomButtonClicked(snippet.data);
                    return;
                }
                defaultValue = ZTicketSnippetType6.DEFAULT_VALUE;
            }
        }
    }
}
