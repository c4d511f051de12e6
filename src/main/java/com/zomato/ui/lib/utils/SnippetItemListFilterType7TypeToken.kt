/*
 * Gson type token keeping the generic type SnippetItemListResponse<FilterDataType7>, which a class
 * literal alone would erase.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListFilterType7TypeToken : TypeToken<SnippetItemListResponse<FilterDataType7>>()
