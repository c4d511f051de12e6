/*
 * Subclassing TypeToken keeps the type argument of
 * SnippetItemListResponse<ImageTextSnippetDataType43>, which erasure would drop, so Gson parses
 * typed items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType43ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()
