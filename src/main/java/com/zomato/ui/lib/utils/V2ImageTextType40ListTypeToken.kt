package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetDataType40 so Gson keeps the item type past erasure.
 */
class V2ImageTextType40ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType40>>()
