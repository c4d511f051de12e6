/*
 * Subclassing TypeToken keeps V3ImageTextSnippetDataType54 as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType54ResponseType : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType54>>()
