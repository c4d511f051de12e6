/*
 * Captures the generic type SnippetItemListResponse<V2ImageTextSnippetDataType33> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetDataType33ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType33>>()
