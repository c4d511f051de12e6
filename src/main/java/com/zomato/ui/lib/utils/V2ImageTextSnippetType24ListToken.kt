/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetDataType24>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType24ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType24>>()
