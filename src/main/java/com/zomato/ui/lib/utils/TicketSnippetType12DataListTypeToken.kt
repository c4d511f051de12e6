/*
 * The superclass records SnippetItemListResponse<TicketSnippetType12Data> in full, so Gson reads
 * each item as TicketSnippetType12Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data

class TicketSnippetType12DataListTypeToken : TypeToken<SnippetItemListResponse<TicketSnippetType12Data>>()
