/*
 * Gson receives SnippetItemListResponse<V4ImageTextSnippetDataType7> as a full parameterized Type,
 * read from this subclass's generic superclass at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV4ImageTextType7ResponseType :
    TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType7>>()
