/*
 * Captures SnippetItemListResponse<V3ImageTextSnippetDataType10> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType10ResponseType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType10>>()
