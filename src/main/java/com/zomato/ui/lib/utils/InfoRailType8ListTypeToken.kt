package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type InfoRailType8Data, which erasure would otherwise drop.
 */
class InfoRailType8ListTypeToken : TypeToken<SnippetItemListResponse<InfoRailType8Data>>()
