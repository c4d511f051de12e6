/*
 * Keeps the generic SnippetItemListResponse of ImageTextSnippetDataType38 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType38ListType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType38>?>()
