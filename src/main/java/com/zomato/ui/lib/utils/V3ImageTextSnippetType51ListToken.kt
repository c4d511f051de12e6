/*
 * Gson type token for SnippetItemListResponse<V3ImageTextSnippetDataType51>; the subclass keeps
 * the item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType51ListToken :
    com.google.gson.reflect.TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType51>>()
