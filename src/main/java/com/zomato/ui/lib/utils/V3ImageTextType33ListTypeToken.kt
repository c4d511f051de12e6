package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type ZV3ImageTextSnippetDataType33, which erasure would otherwise drop.
 */
class V3ImageTextType33ListTypeToken : TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType33>>()
