/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V3ImageTextSnippetDataType18>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextType18ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType18>>()
