/*
 * Captures AccordionSnippetDataType1 as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

class AccordionType1TypeToken : TypeToken<AccordionSnippetDataType1>()
