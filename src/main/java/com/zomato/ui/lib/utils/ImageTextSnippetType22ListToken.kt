/*
 * Gson type token for SnippetItemListResponse<ImageTextSnippetDataType22>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType22ListToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType22>>()
