/*
 * Gson type token for SnippetItemListResponse<V3ImageTextSnippetDataType47>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.V3ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType47ListToken :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType47>>()
