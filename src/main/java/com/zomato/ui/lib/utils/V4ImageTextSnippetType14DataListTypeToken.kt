/*
 * Captures the generic type SnippetItemListResponse<V4ImageTextSnippetType14Data> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetType14DataListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetType14Data>>()
