/*
 * Captures SnippetItemListResponse<V3ImageTextSnippetDataType59> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType59ResponseType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType59>>()
