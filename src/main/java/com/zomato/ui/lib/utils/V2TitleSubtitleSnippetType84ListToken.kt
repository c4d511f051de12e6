/*
 * Gson type token for SnippetItemListResponse<V2TitleSubtitleSnippetDataType84>, so JSON parsing
 * keeps the item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2TitleSubtitleSnippetType84ListToken :
    TypeToken<SnippetItemListResponse<V2TitleSubtitleSnippetDataType84>>()
