/*
 * Because the generic superclass survives erasure, Gson gets
 * SnippetItemListResponse<InteractiveSnippetDataType1> with its item type and parses items into
 * that class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InteractiveSnippetDataType1ListTypeToken :
    TypeToken<SnippetItemListResponse<InteractiveSnippetDataType1>>()
