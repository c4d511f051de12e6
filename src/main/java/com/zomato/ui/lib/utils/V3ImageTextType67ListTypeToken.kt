package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.V3ImageTextSnippetDataType67
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType67 so Gson keeps the item type past erasure.
 */
class V3ImageTextType67ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType67>>()
