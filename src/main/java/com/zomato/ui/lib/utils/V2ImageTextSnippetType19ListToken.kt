/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetDataType19>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType19ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType19>>()
