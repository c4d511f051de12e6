/*
 * Gson type token that keeps the generic SnippetItemListResponse<V3ImageTextSnippetDataType48>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.V3ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextDataType48ListToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType48>>()
