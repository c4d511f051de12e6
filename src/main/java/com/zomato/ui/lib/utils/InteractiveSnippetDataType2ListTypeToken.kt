/*
 * Because the generic superclass survives erasure, Gson gets
 * SnippetItemListResponse<InteractiveSnippetDataType2> with its item type and parses items into
 * that class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InteractiveSnippetDataType2ListTypeToken :
    TypeToken<SnippetItemListResponse<InteractiveSnippetDataType2>>()
