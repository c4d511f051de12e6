/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V3ImageTextSnippetDataType28>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextType28ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType28>>()
