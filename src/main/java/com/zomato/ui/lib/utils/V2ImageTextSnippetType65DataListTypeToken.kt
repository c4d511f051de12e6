/*
 * Captures the generic type SnippetItemListResponse<V2ImageTextSnippetType65Data> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType65DataListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType65Data>>()
