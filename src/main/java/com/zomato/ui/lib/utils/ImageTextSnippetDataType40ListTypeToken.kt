/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<ImageTextSnippetDataType40>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType40ListTypeToken :
  TypeToken<SnippetItemListResponse<ImageTextSnippetDataType40>>()
