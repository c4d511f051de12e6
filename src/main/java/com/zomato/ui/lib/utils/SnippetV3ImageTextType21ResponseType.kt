/*
 * Subclassing TypeToken keeps V3ImageTextSnippetDataType21 as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType21ResponseType :
    TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType21>>()
