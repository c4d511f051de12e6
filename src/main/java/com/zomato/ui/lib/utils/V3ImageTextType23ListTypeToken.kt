package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type23.V3ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType23 so Gson keeps the item type past erasure.
 */
class V3ImageTextType23ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType23>>()
