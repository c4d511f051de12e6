/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ImageTextSnippetDataType48> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType48ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType48>>()
