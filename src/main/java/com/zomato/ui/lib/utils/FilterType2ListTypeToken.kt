/*
 * Subclassing TypeToken keeps SnippetItemListResponse<FilterDataType2>, which erasure would drop,
 * readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class FilterType2ListTypeToken : TypeToken<SnippetItemListResponse<FilterDataType2>>()
