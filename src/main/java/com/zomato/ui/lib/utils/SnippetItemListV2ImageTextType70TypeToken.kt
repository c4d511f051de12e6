/*
 * Gson type token keeping the full generic type
 * SnippetItemListResponse<V2ImageTextSnippetType70Data>, which a class literal alone would erase.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListV2ImageTextType70TypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType70Data>>()
