/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetDataType46 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType46ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType46>?>()
