/*
 * Gson type token for SnippetItemListResponse<ImageTextSnippetDataType7>; the subclass keeps the
 * item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType7ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>()
