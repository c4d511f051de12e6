/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType17> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetImageTextType17ResponseType :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>()
