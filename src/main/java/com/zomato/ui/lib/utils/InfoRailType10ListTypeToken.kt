package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type InfoRailType10ItemData, which erasure would otherwise drop.
 */
class InfoRailType10ListTypeToken : TypeToken<SnippetItemListResponse<InfoRailType10ItemData>>()
