/*
 * The subclass keeps the generic argument V3ImageTextSnippetDataType71, which erasure would drop,
 * so Gson sees the full SnippetItemListResponse type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType71ListToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType71>>()
