/*
 * Captures the generic type SnippetItemListResponse<ImageTextSnippetDataType36> as a Gson
 * TypeToken, so the element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetDataType36ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType36>>()
