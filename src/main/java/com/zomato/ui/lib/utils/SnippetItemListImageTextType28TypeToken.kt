/*
 * Gson type token keeping the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType28>, which a class literal alone would erase.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListImageTextType28TypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType28>>()
