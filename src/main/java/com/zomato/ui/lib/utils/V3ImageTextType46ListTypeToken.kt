package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3ImageTextDataType46
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextDataType46 so Gson keeps the item type past erasure.
 */
class V3ImageTextType46ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextDataType46>>()
