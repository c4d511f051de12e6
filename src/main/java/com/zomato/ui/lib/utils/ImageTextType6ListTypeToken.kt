/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ImageTextSnippetDataType6> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType6ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()
