/*
 * Keeps the generic SnippetItemListResponse of V3ImageTextSnippetDataType16 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType16ListType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType16>?>()
