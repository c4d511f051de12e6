/*
 * Captures the generic type SnippetItemListResponse<V3ImageTextSnippetDataType43> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType43ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType43>>()
