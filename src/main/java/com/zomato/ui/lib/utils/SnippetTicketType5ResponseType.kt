/*
 * Captures SnippetItemListResponse<TicketSnippetType5Data> with its type argument intact so Gson
 * deserializes the right element class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Data

class SnippetTicketType5ResponseType : TypeToken<SnippetItemListResponse<TicketSnippetType5Data>>()
