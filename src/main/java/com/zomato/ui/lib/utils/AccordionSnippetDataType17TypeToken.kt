/*
 * Subclassing TypeToken records AccordionSnippetDataType17 as a runtime Type that Gson can parse
 * JSON into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17

class AccordionSnippetDataType17TypeToken : TypeToken<AccordionSnippetDataType17>()
