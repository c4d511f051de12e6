package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetDataType13

/**
 * Gives Gson a reusable Type for AccordionSnippetDataType13 through the TypeToken superclass.
 */
class AccordionType13TypeToken : TypeToken<AccordionSnippetDataType13>()
