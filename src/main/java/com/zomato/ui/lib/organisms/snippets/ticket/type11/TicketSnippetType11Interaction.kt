/*
 * Receives taps on the ticket snippet card and its bottom button, along with the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

interface TicketSnippetType11Interaction {
    fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?)
    fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?)
}
