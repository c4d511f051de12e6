/*
 * Type token that keeps TicketSnippetType11Data as the response's type argument at runtime, for
 * Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data

class SnippetTicketType11ResponseType : TypeToken<SnippetItemListResponse<TicketSnippetType11Data>>()
