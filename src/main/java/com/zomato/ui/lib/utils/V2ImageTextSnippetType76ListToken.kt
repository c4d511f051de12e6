/*
 * Gson type token for SnippetItemListResponse<V2ImageTextSnippetType76Data>, so parsing keeps the
 * item type that erasure would otherwise drop.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType76ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType76Data>>()
