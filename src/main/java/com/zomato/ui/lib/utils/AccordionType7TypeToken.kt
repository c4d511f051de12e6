package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7

/**
 * Gives Gson a reusable Type for AccordionSnippetDataType7 through the TypeToken superclass.
 */
class AccordionType7TypeToken : TypeToken<AccordionSnippetDataType7>()
