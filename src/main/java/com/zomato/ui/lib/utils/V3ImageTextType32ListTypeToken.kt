package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType32 so Gson keeps the item type past erasure.
 */
class V3ImageTextType32ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType32>>()
