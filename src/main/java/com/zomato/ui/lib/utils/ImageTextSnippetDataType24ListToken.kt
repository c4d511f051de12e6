package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of ImageTextSnippetDataType24 so Gson keeps the item type past erasure.
 */
class ImageTextSnippetDataType24ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType24>>()
