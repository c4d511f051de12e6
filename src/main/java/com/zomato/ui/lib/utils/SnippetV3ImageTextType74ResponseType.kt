/*
 * Captures SnippetItemListResponse<V3ImageTextSnippetDataType74> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType74ResponseType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType74>>()
