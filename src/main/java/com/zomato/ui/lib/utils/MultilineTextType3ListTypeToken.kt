package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type MultilineTextSnippetDataType3, which erasure would otherwise drop.
 */
class MultilineTextType3ListTypeToken : TypeToken<SnippetItemListResponse<MultilineTextSnippetDataType3>>()
