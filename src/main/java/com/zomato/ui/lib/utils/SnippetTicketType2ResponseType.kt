/*
 * Subclassing TypeToken keeps TicketSnippetType2Data as the response's type argument despite
 * erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data

class SnippetTicketType2ResponseType : TypeToken<SnippetItemListResponse<TicketSnippetType2Data>>()
