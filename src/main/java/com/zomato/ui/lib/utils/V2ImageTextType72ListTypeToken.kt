package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetDataType72 so Gson keeps the item type past erasure.
 */
class V2ImageTextType72ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType72>>()
