/*
 * Captures the generic type SnippetItemListResponse<MultilineTextSnippetDataType11> as a Gson
 * TypeToken, so the element type is kept despite erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11

class MultilineTextSnippetDataType11ListTypeToken : TypeToken<SnippetItemListResponse<MultilineTextSnippetDataType11>>()
