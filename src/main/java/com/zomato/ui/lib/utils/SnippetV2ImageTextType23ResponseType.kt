/*
 * Captures SnippetItemListResponse<V2ImageTextSnippetDataType23> with its type argument intact,
 * which a class literal loses to erasure, for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetV2ImageTextType23ResponseType :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType23>>()
