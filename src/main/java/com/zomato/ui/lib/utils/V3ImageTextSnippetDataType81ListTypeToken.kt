/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<V3ImageTextSnippetDataType81>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetDataType81
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType81ListTypeToken :
  TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType81>>()
