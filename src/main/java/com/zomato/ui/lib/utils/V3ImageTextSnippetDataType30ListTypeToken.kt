/*
 * Captures the generic type SnippetItemListResponse<V3ImageTextSnippetDataType30> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType30ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType30>>()
