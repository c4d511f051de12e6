/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V2ImageTextSnippetDataType10>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetDataType10ListTypeToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType10>>()
