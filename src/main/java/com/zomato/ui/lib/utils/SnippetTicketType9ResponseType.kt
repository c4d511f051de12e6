/*
 * Type token that keeps TicketSnippetType9Data as the response's type argument at runtime, for
 * Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9Data

class SnippetTicketType9ResponseType : TypeToken<SnippetItemListResponse<TicketSnippetType9Data>>()
