/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V2ImageTextSnippetDataType71>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType71ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType71>>()
