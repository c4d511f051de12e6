/*
 * The subclass keeps the generic argument V2ImageTextSnippetDataType1, which erasure would drop,
 * so Gson sees the full SnippetItemListResponse type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType1ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType1>>()
