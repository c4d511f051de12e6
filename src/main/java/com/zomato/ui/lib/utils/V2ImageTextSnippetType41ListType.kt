/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetDataType41 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType41ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType41>?>()
