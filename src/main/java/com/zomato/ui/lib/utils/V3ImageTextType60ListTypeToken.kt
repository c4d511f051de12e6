/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ZV3ImageTextSnippetDataType60>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextType60ListTypeToken : TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType60>>()
