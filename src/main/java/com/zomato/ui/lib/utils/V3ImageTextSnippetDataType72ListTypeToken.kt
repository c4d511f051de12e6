/*
 * Captures the generic type SnippetItemListResponse<V3ImageTextSnippetDataType72> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type72.V3ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType72ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType72>>()
