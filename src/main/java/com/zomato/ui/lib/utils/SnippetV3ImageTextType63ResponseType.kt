/*
 * Gson receives SnippetItemListResponse<V3ImageTextSnippetDataType63> as a full parameterized
 * Type, read from this subclass's generic superclass at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType63ResponseType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType63>>()
