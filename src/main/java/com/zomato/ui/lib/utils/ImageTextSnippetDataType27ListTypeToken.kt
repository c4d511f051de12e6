/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<ImageTextSnippetDataType27>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType27ListTypeToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType27>>()
