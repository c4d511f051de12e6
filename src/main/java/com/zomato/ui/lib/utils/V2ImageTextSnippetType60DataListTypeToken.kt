/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V2ImageTextSnippetType60Data>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType60DataListTypeToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetType60Data>>()
