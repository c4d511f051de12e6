/*
 * Gson type token that keeps the generic SnippetItemListResponse<V2ImageTextSnippetType81Data>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType81ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType81Data>>()
