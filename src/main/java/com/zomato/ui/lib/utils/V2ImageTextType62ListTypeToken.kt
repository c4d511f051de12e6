/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V2ImageTextSnippetDataType62>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType62ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType62>>()
