/*
 * Keeps the generic SnippetItemListResponse of InteractiveSnippetDataType4 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InteractiveSnippetType4ListType :
    TypeToken<SnippetItemListResponse<InteractiveSnippetDataType4>?>()
