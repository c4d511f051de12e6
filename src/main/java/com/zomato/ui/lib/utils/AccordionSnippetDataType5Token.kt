package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5

/**
 * Gives Gson a reusable Type for AccordionSnippetDataType5 through the TypeToken superclass.
 */
class AccordionSnippetDataType5Token : TypeToken<AccordionSnippetDataType5>()
