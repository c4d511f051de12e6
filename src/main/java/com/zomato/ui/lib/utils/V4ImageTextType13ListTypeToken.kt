package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.V4ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V4ImageTextSnippetDataType13 so Gson keeps the item type past erasure.
 */
class V4ImageTextType13ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType13>>()
