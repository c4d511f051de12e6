/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<ImageTextSnippetDataType15>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType15ListTypeToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType15>>()
