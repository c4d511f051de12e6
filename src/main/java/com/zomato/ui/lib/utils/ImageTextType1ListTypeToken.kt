/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ImageTextSnippetDataType1> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType1ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType1>>()
