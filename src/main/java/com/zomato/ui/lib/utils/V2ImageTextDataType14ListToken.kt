/*
 * Gson type token that keeps the generic SnippetItemListResponse<V2ImageTextSnippetDataType14>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextDataType14ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType14>>()
