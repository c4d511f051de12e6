package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V4ImageTextSnippetDataType16 so Gson keeps the item type past erasure.
 */
class V4ImageTextType16ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType16>>()
