/*
 * Captures SnippetItemListResponse<TicketSnippetType1Data> fully parameterized so Gson knows which
 * element class to create.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data

class SnippetTicketType1ResponseType : TypeToken<SnippetItemListResponse<TicketSnippetType1Data>>()
