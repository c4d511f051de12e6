package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetType66Data so Gson keeps the item type past erasure.
 */
class V2ImageTextType66ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType66Data>>()
