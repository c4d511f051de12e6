package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of ImageTextSnippetDataType10 so Gson keeps the item type past erasure.
 */
class ImageTextType10ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
