/*
 * Gson receives SnippetItemListResponse<ZV3ImageTextSnippetDataType82> as a full parameterized
 * Type, read from this subclass's generic superclass at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType82ResponseType : TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType82>>()
