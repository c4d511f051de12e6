/*
 * Click listener for a type 11 ticket snippet that forwards a click on the snippet or on its
 * bottom button to the TicketSnippetType11Interaction passed in at construction. Both modes hand
 * over the snippet's whole data field as read at click time, not just the button's action. With a
 * null interaction the click is ignored.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11;

import android.view.View;

public final class ZTicketSnippetType11ClickHandler implements View.OnClickListener {
    // 0 handles a click on the snippet, anything else a click on its bottom button.
    public final int mode;
    public final TicketSnippetType11Interaction interaction;
    public final ZTicketSnippetType11 snippet;

    public ZTicketSnippetType11ClickHandler(TicketSnippetType11Interaction ticketSnippetType11Interaction, ZTicketSnippetType11 zTicketSnippetType11, int mode) {
        this.mode = mode;
        this.interaction = ticketSnippetType11Interaction;
        this.snippet = zTicketSnippetType11;
    }

    @Override
    public final void onClick(View view) {
        ZTicketSnippetType11 zTicketSnippetType11 = this.snippet;
        TicketSnippetType11Interaction ticketSnippetType11Interaction = this.interaction;
        switch (mode) {
            case 0:
                if (ticketSnippetType11Interaction != null) {
                    ticketSnippetType11Interaction.onTicketSnippetType11Clicked(zTicketSnippetType11.data);
                }
                return;
            default:
                if (ticketSnippetType11Interaction != null) {
                    // The bottom button path still receives the full data, which may be null.
                    ticketSnippetType11Interaction.onTicketSnippetType11BottomButtonClicked(zTicketSnippetType11.data);
                }
                return;
        }
    }
}
