package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetDataType51 so Gson keeps the item type past erasure.
 */
class V2ImageTextType51ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType51>>()
