/*
 * Captures SnippetItemListResponse<PillSnippetType1Data> as a Gson TypeToken, so the element type
 * survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class PillSnippetType1DataListTypeToken : TypeToken<SnippetItemListResponse<PillSnippetType1Data>>()
