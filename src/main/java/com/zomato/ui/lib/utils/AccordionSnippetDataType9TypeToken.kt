/*
 * Subclassing TypeToken records AccordionSnippetDataType9 as a runtime Type that Gson can parse
 * JSON into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9

class AccordionSnippetDataType9TypeToken : TypeToken<AccordionSnippetDataType9>()
