/*
 * The superclass records SnippetItemListResponse<TicketSnippetType8Data> in full, so Gson reads
 * each item as TicketSnippetType8Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data

class TicketSnippetType8DataListTypeToken : TypeToken<SnippetItemListResponse<TicketSnippetType8Data>>()
