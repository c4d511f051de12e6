package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V4ImageTextSnippetDataType18 so Gson keeps the item type past erasure.
 */
class V4ImageTextType18ListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType18>>()
