package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetDataType50 so Gson keeps the item type past erasure.
 */
class CarouselV3ImageTextSnippetType50ListToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType50>>()
