/*
 * Captures the generic type SnippetItemListResponse<ImageTextSnippetDataType31> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType31ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>()
