/*
 * Gson type token naming AccordionSnippetDataType14, for parsing JSON into that type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14

class AccordionSnippetType14TypeToken : TypeToken<AccordionSnippetDataType14>()
