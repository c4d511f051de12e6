package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetType67Data so Gson keeps the item type past erasure.
 */
class V2ImageTextType67ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType67Data>>()
