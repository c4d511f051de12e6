/*
 * Gson type token that keeps the generic SnippetItemListResponse<ZV3ImageTextSnippetDataType42>
 * type at runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ZV3ImageTextDataType42ListToken : TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType42>>()
