package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type ZV3ImageTextSnippetDataType57, which erasure would otherwise drop.
 */
class V3ImageTextType57ListTypeToken : TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType57>>()
