package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data

/**
 * Gives Gson a reusable Type for TicketSnippetType3Data through the TypeToken superclass.
 */
class TicketType3TypeToken : TypeToken<TicketSnippetType3Data>()
