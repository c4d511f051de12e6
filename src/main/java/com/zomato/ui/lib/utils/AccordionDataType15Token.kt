/*
 * Gson type token that keeps AccordionSnippetDataType15 as a runtime type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15

class AccordionDataType15Token : TypeToken<AccordionSnippetDataType15>()
