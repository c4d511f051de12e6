/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<ZV4ImageTextSnippetDataType6>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ZV4ImageTextSnippetDataType6ListTypeToken :
    TypeToken<SnippetItemListResponse<ZV4ImageTextSnippetDataType6>>()
