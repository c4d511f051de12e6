/*
 * Gson type token that keeps the generic SnippetItemListResponse<V3ImageTextSnippetDataType37>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextDataType37ListToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType37>>()
