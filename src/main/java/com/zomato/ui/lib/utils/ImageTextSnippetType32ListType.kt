/*
 * Keeps the generic SnippetItemListResponse of ImageTextSnippetDataType32 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType32ListType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>?>()
