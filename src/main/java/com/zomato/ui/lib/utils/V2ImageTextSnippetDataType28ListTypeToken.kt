/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V2ImageTextSnippetDataType28>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetDataType28ListTypeToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType28>>()
