package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterDataType5
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type FilterDataType5, which erasure would otherwise drop.
 */
class FilterType5ListTypeToken : TypeToken<SnippetItemListResponse<FilterDataType5>>()
