/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<CalculationsSnippetDataType1> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CalculationsType1ListTypeToken : TypeToken<SnippetItemListResponse<CalculationsSnippetDataType1>>()
