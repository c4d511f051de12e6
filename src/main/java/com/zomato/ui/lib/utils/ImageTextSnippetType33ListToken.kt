/*
 * Gson type token for SnippetItemListResponse<ImageTextSnippetDataType33>; the subclass keeps the
 * item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType33ListToken :
    com.google.gson.reflect.TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
