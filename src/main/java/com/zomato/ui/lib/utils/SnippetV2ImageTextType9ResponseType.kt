/*
 * Subclassing TypeToken keeps V2ImageTextSnippetDataType9 as the list response's type argument at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV2ImageTextType9ResponseType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType9>>()
