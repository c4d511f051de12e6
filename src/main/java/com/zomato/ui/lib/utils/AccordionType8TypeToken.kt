package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8

/**
 * Gives Gson a reusable Type for AccordionSnippetDataType8 through the TypeToken superclass.
 */
class AccordionType8TypeToken : TypeToken<AccordionSnippetDataType8>()
