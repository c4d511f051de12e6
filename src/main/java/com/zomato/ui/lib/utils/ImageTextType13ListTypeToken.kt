/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ImageTextSnippetDataType13> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType13ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType13>>()
