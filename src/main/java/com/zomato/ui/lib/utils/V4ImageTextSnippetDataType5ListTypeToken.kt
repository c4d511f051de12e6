/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V4ImageTextSnippetDataType5>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetDataType5ListTypeToken :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType5>>()
