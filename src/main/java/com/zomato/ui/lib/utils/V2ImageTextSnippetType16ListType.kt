/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetDataType16 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType16ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType16>?>()
