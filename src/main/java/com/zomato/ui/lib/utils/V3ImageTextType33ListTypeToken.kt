package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type V3ImageTextSnippetDataType33, which erasure would otherwise drop.
 */
class V3ImageTextType33ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType33>>()
