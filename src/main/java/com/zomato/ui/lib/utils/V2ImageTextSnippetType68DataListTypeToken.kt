/*
 * Captures the generic type SnippetItemListResponse<V2ImageTextSnippetType68Data> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType68DataListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType68Data>>()
