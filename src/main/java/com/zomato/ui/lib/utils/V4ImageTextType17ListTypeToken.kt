/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V4ImageTextSnippetDataType17>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextType17ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType17>>()
