/*
 * Subclassing TypeToken keeps V2ImageTextSnippetDataType2 as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV2ImageTextType2ResponseType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType2>>()
