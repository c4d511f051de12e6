/*
 * Keeps the generic SnippetItemListResponse of ImageTextSnippetDataType45 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType45ListType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType45>?>()
