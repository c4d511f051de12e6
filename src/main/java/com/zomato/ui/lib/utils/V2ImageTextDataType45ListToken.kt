/*
 * Gson type token that keeps the generic SnippetItemListResponse<V2ImageTextSnippetDataType45>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextDataType45ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType45>>()
