/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<ZV2ImageTextSnippetDataType55>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType55ListTypeToken : TypeToken<SnippetItemListResponse<ZV2ImageTextSnippetDataType55>>()
