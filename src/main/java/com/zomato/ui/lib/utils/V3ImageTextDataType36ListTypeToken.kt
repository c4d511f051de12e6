package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type36.V3ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType36 so Gson keeps the item type past erasure.
 */
class V3ImageTextDataType36ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType36>>()
