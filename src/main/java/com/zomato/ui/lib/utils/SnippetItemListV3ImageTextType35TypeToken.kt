/*
 * Gson type token keeping the full generic type
 * SnippetItemListResponse<V3ImageTextSnippetDataType35>, which a class literal alone would erase.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListV3ImageTextType35TypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType35>>()
