package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of V2ImageTextSnippetDataType48 so Gson keeps the item type past erasure.
 */
class V2ImageTextType48ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType48>>()
