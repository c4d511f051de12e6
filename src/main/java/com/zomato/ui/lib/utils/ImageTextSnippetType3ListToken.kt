/*
 * Gson type token for SnippetItemListResponse<ImageTextSnippetDataType3>; the subclass keeps the
 * item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType3ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()
