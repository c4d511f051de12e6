/*
 * Captures SnippetItemListResponse<ImageSnippetDataType1> as a Gson TypeToken, so the element type
 * survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageSnippetDataType1ListTypeToken : TypeToken<SnippetItemListResponse<ImageSnippetDataType1>>()
