package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type CrystalSnippetDataType9, which erasure would otherwise drop.
 */
class CrystalType9ListTypeToken : TypeToken<SnippetItemListResponse<CrystalSnippetDataType9>>()
