/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V3ImageTextSnippetDataType77>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType77ListTypeToken :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType77>>()
