/*
 * Gson type token for SnippetItemListResponse<V3ImageTextSnippetDataType58>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType58ListToken :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType58>>()
