/*
 * Keeps the generic SnippetItemListResponse of V4ImageTextSnippetDataType15 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetType15ListType :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType15>?>()
