/*
 * Keeps the generic SnippetItemListResponse of ImageTextSnippetDataType23 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType23ListType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType23>?>()
