/*
 * Gson type token that keeps the generic SnippetItemListResponse<V2ImageTextSnippetType79Data>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType79ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType79Data>>()
