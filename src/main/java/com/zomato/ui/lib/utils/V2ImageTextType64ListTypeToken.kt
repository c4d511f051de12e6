/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<V2ImageTextSnippetType64Data>
 * generic type, which erasure would otherwise drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType64ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType64Data>>()
