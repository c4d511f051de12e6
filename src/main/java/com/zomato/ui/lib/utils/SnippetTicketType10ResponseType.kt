/*
 * Captures SnippetItemListResponse<TicketSnippetType10Data> with its type argument intact so Gson
 * deserializes the right element class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type10.TicketSnippetType10Data

class SnippetTicketType10ResponseType : TypeToken<SnippetItemListResponse<TicketSnippetType10Data>>()
