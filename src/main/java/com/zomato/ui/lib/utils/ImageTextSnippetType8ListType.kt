/*
 * Keeps the generic SnippetItemListResponse of ImageTextSnippetDataType8 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType8ListType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>?>()
