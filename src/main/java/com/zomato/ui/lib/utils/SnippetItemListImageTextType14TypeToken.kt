/*
 * Gson type token keeping the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType14>, which a class literal alone would erase.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListImageTextType14TypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType14>>()
