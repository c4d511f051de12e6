/*
 * Subclassing TypeToken keeps V3ImageTextSnippetType6Data as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType6ResponseType : TypeToken<SnippetItemListResponse<V3ImageTextSnippetType6Data>>()
