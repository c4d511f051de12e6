package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type FilterDataType4, which erasure would otherwise drop.
 */
class FilterType4ListTypeToken : TypeToken<SnippetItemListResponse<FilterDataType4>>()
