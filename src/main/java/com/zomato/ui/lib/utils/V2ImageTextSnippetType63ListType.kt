/*
 * Keeps the generic SnippetItemListResponse of V2ImageTextSnippetType63Data as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType63ListType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetType63Data>?>()
