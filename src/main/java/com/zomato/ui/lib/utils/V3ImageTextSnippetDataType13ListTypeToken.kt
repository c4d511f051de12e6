package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Subclassing keeps SnippetItemListResponse<ZV3ImageTextSnippetDataType13> readable by Gson despite
 * erasure of the type argument.
 */
class V3ImageTextSnippetDataType13ListTypeToken :
    TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType13>>()
