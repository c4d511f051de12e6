package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of ImageTextSnippetDataType21 so Gson keeps the item type past erasure.
 */
class ImageTextType21ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType21>>()
