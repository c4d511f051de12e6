package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type FilterDataType3, which erasure would otherwise drop.
 */
class FilterType3ListTypeToken : TypeToken<SnippetItemListResponse<FilterDataType3>>()
