/*
 * Supplies, depending on mode, either the type 11 ticket snippet's data field or that data's
 * bottom button data, reading the field at each invoke so the result follows whatever data is
 * currently set.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11;

import kotlin.jvm.functions.Function0;

public final class ZTicketSnippetType11ButtonSupplier implements Function0 {
    // 0 supplies the snippet data, anything else its bottom button data.
    public final int mode;
    public final ZTicketSnippetType11 snippet;

    public ZTicketSnippetType11ButtonSupplier(ZTicketSnippetType11 zTicketSnippetType11, int mode) {
        this.mode = mode;
        this.snippet = zTicketSnippetType11;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.snippet.data;
            default:
                {
                    TicketSnippetType11Data ticketSnippetType11Data = this.snippet.data;
                    // Null when the snippet holds no data.
                    return ticketSnippetType11Data != null ? ticketSnippetType11Data.getBottomButtonData() : null;
                }
        }
    }
}
