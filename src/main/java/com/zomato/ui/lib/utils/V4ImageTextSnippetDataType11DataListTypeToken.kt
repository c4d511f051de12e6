package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.V4ImageTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V4ImageTextSnippetType11Data so Gson keeps the item type past erasure.
 */
class V4ImageTextSnippetDataType11DataListTypeToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetType11Data>>()
