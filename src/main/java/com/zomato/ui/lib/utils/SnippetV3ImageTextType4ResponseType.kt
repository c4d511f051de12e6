/*
 * Gson receives SnippetItemListResponse<V3ImageTextSnippetDataType4> as a full parameterized Type,
 * read from this subclass's generic superclass at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV3ImageTextType4ResponseType : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType4>>()
