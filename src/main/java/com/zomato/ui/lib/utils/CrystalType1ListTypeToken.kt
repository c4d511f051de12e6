/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<CrystalSnippetDataType1> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CrystalType1ListTypeToken : TypeToken<SnippetItemListResponse<CrystalSnippetDataType1>>()
