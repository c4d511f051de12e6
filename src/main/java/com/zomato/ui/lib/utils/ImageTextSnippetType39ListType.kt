/*
 * Keeps the generic SnippetItemListResponse of ImageTextSnippetDataType39 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType39ListType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType39>?>()
