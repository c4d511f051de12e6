/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<MultilineTextSnippetDataType1>
 * type, which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1

class MultilineTextType1ListTypeToken : TypeToken<SnippetItemListResponse<MultilineTextSnippetDataType1>>()
