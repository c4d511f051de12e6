package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType37 so Gson keeps the item type past erasure.
 */
class V3ImageTextDataType37ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType37>>()
