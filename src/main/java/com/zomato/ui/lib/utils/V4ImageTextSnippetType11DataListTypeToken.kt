/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V4ImageTextSnippetType11Data>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.V4ImageTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetType11DataListTypeToken :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetType11Data>>()
