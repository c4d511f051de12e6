/*
 * Captures the generic type SnippetItemListResponse<CrystalVideoSnippetDataType1> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CrystalVideoSnippetDataType1ListTypeToken : TypeToken<SnippetItemListResponse<CrystalVideoSnippetDataType1>>()
