/*
 * Captures AccordionSnippetDataType3 as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3

class AccordionType3TypeToken : TypeToken<AccordionSnippetDataType3>()
