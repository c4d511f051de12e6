/*
 * Subclassing TypeToken keeps V4ImageTextSnippetDataType1 as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.V4ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV4ImageTextType1ResponseType :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType1>>()
