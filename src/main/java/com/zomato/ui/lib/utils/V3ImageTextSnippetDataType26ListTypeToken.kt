/*
 * Captures the generic type SnippetItemListResponse<V3ImageTextSnippetDataType26> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType26ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType26>>()
