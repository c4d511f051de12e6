/*
 * Captures the generic type SnippetItemListResponse<AccordionSnippetDataType16> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type16.AccordionSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class AccordionSnippetDataType16ListTypeToken : TypeToken<SnippetItemListResponse<AccordionSnippetDataType16>>()
