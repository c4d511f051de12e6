/*
 * Gson type token for SnippetItemListResponse<CheckBoxSnippetType4Data>; subclassing TypeToken
 * keeps the item type argument readable at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CheckBoxSnippetType4ListToken : TypeToken<SnippetItemListResponse<CheckBoxSnippetType4Data>>()
