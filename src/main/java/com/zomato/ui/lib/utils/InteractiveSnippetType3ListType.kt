/*
 * Keeps the generic SnippetItemListResponse of InteractiveSnippetDataType3 as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InteractiveSnippetType3ListType :
    TypeToken<SnippetItemListResponse<InteractiveSnippetDataType3>?>()
