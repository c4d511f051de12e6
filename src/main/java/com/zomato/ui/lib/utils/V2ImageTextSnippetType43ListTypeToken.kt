package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetDataType43 so Gson keeps the item type past erasure.
 */
class V2ImageTextSnippetType43ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType43>>()
