package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type TicketSnippetType4Data, which erasure would otherwise drop.
 */
class TicketType4ListTypeToken : TypeToken<SnippetItemListResponse<TicketSnippetType4Data>>()
