/*
 * Captures the generic type SnippetItemListResponse<V4ImageTextSnippetDataType23> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.V4ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetDataType23ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType23>>()
