/*
 * Captures the generic type SnippetItemListResponse<ImageTextSnippetDataType9> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType9ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>()
