/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ImageTextSnippetDataType41> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType41ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType41>>()
