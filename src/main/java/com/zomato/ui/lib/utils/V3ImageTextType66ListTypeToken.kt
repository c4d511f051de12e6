package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetDataType66
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType66 so Gson keeps the item type past erasure.
 */
class V3ImageTextType66ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType66>>()
