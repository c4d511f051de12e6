package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data

/**
 * Gives Gson a reusable Type for AccordionSnippetType2Data through the TypeToken superclass.
 */
class AccordionSnippetType2DataTypeToken : TypeToken<AccordionSnippetType2Data>()
