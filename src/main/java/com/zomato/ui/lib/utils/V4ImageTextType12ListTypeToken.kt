package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type12.V4ImageTextSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V4ImageTextSnippetType12Data so Gson keeps the item type past erasure.
 */
class V4ImageTextType12ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetType12Data>>()
