package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * TypeToken subclass keeps ZV2ImageTextSnippetDataType22 as the element type despite erasure, for
 * Gson.
 */
class SnippetV2ImageTextType22ResponseType :
    TypeToken<SnippetItemListResponse<ZV2ImageTextSnippetDataType22>>()
