/*
 * The superclass records SnippetItemListResponse<TicketSnippetType6Data> in full, so Gson reads
 * each item as TicketSnippetType6Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data

class TicketSnippetType6DataListTypeToken : TypeToken<SnippetItemListResponse<TicketSnippetType6Data>>()
