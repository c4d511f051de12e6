/*
 * Captures the generic type SnippetItemListResponse<V4ImageTextSnippetDataType3Data> as a Gson
 * TypeToken, so the element type is kept despite erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetDataType3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetDataType3DataListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType3Data>>()
