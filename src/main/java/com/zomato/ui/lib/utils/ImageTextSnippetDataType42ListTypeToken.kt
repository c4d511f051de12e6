/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<ImageTextSnippetDataType42>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType42ListTypeToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType42>>()
