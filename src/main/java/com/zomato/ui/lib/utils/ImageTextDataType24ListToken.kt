/*
 * Gson type token that keeps the generic SnippetItemListResponse<ImageTextSnippetDataType24> type
 * at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextDataType24ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType24>>()
