/*
 * Keeps the generic SnippetItemListResponse of V4ImageTextSnippetType9Data as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetType9ListType :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetType9Data>?>()
