/*
 * Keeps the generic SnippetItemListResponse of ZV4ImageTextSnippetDataType8 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetType8ListType :
    TypeToken<SnippetItemListResponse<ZV4ImageTextSnippetDataType8>?>()
