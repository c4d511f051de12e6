/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetDataType17>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType17ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType17>>()
