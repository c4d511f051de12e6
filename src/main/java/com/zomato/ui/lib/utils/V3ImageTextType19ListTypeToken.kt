/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V3ImageTextSnippetDataType19>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextType19ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType19>>()
