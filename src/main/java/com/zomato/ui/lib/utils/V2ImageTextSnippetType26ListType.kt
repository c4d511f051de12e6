/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetType26Data as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType26ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetType26Data>?>()
