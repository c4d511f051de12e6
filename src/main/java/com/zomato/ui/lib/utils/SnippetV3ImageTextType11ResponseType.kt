/*
 * Gson receives SnippetItemListResponse<V3ImageTextSnippetDataType11> as a full parameterized
 * Type, read from this subclass's generic superclass at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType11ResponseType : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType11>>()
