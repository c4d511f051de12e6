/*
 * Gson type token that keeps the generic SnippetItemListResponse<V3ImageTextSnippetDataType2> type
 * at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextDataType2ListToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType2>>()
