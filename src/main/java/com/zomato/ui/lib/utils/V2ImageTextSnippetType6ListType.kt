/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetDataType6 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType6ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType6>?>()
