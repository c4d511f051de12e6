/*
 * Gson type token that keeps the generic SnippetItemListResponse<ImageTextSnippetDataType12> type
 * at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextDataType12ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>()
