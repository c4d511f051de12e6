/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetType79Data>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType79ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetType79Data>>()
