/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetDataType78>; the subclass keeps
 * the item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType78ListToken :
    com.google.gson.reflect.TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType78>>()
