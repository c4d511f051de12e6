/*
 * Gson type token that keeps SnippetItemListResponse<ZV3ImageTextSnippetDataType25> as a full
 * generic type at runtime for parsing.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ZV3ImageTextDataType25ListToken : com.google.gson.reflect.TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType25>>()
