/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ImageTextSnippetDataType47> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType47ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType47>>()
