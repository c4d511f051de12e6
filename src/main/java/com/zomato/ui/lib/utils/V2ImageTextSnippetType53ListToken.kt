/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetDataType53>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType53ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType53>>()
