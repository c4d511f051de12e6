/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V4ImageTextSnippetDataType19>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.V4ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextType19ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType19>>()
