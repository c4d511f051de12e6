package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V3ImageTextSnippetType34Data so Gson keeps the item type past erasure.
 */
class V3ImageTextType34ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetType34Data>>()
