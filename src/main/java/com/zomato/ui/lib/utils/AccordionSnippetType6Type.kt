/*
 * Captures AccordionSnippetType6Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data

class AccordionSnippetType6Type : TypeToken<AccordionSnippetType6Data?>()
