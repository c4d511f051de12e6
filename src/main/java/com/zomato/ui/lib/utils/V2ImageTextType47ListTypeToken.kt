/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V2ImageTextSnippetDataType47>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType47ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType47>>()
