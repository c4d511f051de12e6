/*
 * Captures the generic type SnippetItemListResponse<V2ImageTextSnippetDataType69> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetDataType69ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType69>>()
