/*
 * Subclassing TypeToken keeps ImageTextSnippetDataType29 as the list response's element type at
 * runtime, so Gson can build those items.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetImageTextType29ResponseType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType29>>()
