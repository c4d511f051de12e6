/*
 * Captures SnippetItemListResponse<V4ImageTextSnippetDataType4> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV4ImageTextType4ResponseType :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType4>>()
