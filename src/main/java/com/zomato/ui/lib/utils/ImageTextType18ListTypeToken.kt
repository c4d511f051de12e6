package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse of ImageTextSnippetDataType18 so Gson keeps the item type past erasure.
 */
class ImageTextType18ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()
