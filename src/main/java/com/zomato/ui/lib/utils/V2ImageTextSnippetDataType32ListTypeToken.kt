/*
 * Captures the generic type SnippetItemListResponse<V2ImageTextSnippetDataType32> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetDataType32ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType32>>()
