/*
 * Gson receives SnippetItemListResponse<V2ImageTextSnippetDataType27> as a full parameterized
 * Type, read from this subclass's generic superclass at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV2ImageTextType27ResponseType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType27>>()
