/*
 * Keeps the generic SnippetItemListResponse of MediaSnippetType1Data as a Gson type, despite
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class MediaSnippetType1ListType :
    TypeToken<SnippetItemListResponse<MediaSnippetType1Data>?>()
