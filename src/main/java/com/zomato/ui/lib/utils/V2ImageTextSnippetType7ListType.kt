/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetDataType7 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType7ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType7>?>()
