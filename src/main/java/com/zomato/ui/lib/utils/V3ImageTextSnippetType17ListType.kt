/*
 * Keeps the generic SnippetItemListResponse of V3ImageTextSnippetDataType17 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType17ListType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType17>?>()
