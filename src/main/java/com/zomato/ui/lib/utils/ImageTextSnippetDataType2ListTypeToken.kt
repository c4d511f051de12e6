/*
 * Captures the generic type SnippetItemListResponse<ImageTextSnippetDataType2> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType2ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>()
