/*
 * Captures the generic type SnippetItemListResponse<V3ImageTextSnippetDataType27> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType27ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType27>>()
