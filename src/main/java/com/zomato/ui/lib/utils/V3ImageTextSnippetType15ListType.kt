/*
 * Keeps the generic SnippetItemListResponse of V3ImageTextSnippetDataType15 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType15ListType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType15>?>()
