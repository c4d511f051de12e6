/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V3ImageTextSnippetDataType12>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType12ListTypeToken :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType12>>()
