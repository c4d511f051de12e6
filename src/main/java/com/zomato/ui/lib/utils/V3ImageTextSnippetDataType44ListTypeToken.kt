/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V3ImageTextSnippetDataType44>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.V3ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType44ListTypeToken :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType44>>()
