package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

/**
 * Gives Gson a reusable Type for AccordionType2Data through the TypeToken superclass.
 */
class AccordionSnippetType2DataTypeToken : TypeToken<AccordionType2Data>()
