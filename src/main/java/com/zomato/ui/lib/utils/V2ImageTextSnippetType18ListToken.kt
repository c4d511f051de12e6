/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetDataType18>; the subclass keeps
 * the item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType18ListToken :
    com.google.gson.reflect.TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType18>>()
