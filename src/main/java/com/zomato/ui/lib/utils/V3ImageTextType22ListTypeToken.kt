package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType22 so Gson keeps the item type past erasure.
 */
class V3ImageTextType22ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType22>>()
