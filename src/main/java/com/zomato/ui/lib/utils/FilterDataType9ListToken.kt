/*
 * Gson type token that keeps SnippetItemListResponse<FilterDataType9> as a full generic type at
 * runtime for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type9.FilterDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class FilterDataType9ListToken : TypeToken<SnippetItemListResponse<FilterDataType9>>()
