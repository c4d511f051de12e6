package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetDataType13 so Gson keeps the item type past erasure.
 */
class SnippetItemListV2Type13Token : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType13>>()
