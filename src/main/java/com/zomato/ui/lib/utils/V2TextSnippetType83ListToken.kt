/*
 * Gson type token for SnippetItemListResponse<V2TextSnippetDataType83>; the subclass keeps the
 * item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2TextSnippetType83ListToken :
    com.google.gson.reflect.TypeToken<SnippetItemListResponse<V2TextSnippetDataType83>>()
