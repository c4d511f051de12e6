/*
 * Supplies, by mode, objects the type 2 ticket snippet needs: a page change listener bound to the
 * snippet, or the first or second button data from the current data's bottom container. The button
 * cases read getCurrentData at each invoke, so they reflect the data bound at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2;

import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.jvm.functions.Function0;

public final class ZTicketSnippetType2Supplier implements Function0 {
    // 0 supplies a page change listener, 1 the bottom button, anything else the second bottom button.
    public final int mode;
    public final ZTicketSnippetType2 snippet;

    public ZTicketSnippetType2Supplier(ZTicketSnippetType2 zTicketSnippetType2, int mode) {
        this.mode = mode;
        this.snippet = zTicketSnippetType2;
    }

    @Override
    public final Object invoke() {
        // Stays null when the data or the bottom container is missing, which is what the button
        // modes then return.
        ButtonData buttonData = null;
        ZTicketSnippetType2 zTicketSnippetType2 = this.snippet;
        switch (mode) {
            case 0:
                // Each invoke builds a new listener; no instance is kept here.
                return new ZTicketSnippetType2.PageChangeListener(zTicketSnippetType2);
            case 1:
                {
                    TicketSnippetType2Data ticketSnippetType2Data = zTicketSnippetType2.getCurrentData();
                    if (ticketSnippetType2Data != null) {
                        BottomContainerData bottomContainer = ticketSnippetType2Data.getBottomContainer();
                        if (bottomContainer != null) {
                            // Mode 1 uses getButton, whereas the other mode uses getButton2Data.
                            buttonData = bottomContainer.getButton();
                        }
                    }
                    return buttonData;
                }
            default:
                {
                    TicketSnippetType2Data ticketSnippetType2Data = zTicketSnippetType2.getCurrentData();
                    if (ticketSnippetType2Data != null) {
                        BottomContainerData bottomContainer = ticketSnippetType2Data.getBottomContainer();
                        if (bottomContainer != null) {
                            buttonData = bottomContainer.getButton2Data();
                        }
                    }
                    return buttonData;
                }
        }
    }
}
