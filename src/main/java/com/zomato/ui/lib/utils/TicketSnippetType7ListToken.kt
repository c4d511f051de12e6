/*
 * Gson type token for SnippetItemListResponse<TicketSnippetType7Data>; the subclass keeps the item
 * type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type7.TicketSnippetType7Data

class TicketSnippetType7ListToken : TypeToken<SnippetItemListResponse<TicketSnippetType7Data>>()
