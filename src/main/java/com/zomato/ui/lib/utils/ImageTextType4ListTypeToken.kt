package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of ImageTextSnippetDataType4 so Gson keeps the item type past erasure.
 */
class ImageTextType4ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>()
