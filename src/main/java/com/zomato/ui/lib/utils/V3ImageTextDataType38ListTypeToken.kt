package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType38 so Gson keeps the item type past erasure.
 */
class V3ImageTextDataType38ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType38>>()
