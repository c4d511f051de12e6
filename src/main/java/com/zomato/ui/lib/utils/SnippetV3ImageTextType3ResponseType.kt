/*
 * Captures SnippetItemListResponse<V3ImageTextSnippetDataType3> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType3ResponseType : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType3>>()
