/*
 * Gson type token that keeps the generic SnippetItemListResponse<ImageTextSnippetDataType37> type
 * at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextDataType37ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>()
