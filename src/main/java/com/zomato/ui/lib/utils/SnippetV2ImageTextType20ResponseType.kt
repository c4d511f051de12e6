/*
 * Subclassing TypeToken keeps V2ImageTextSnippetDataType20 as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV2ImageTextType20ResponseType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType20>>()
