package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type CheckBoxSnippetType6Data, which erasure would otherwise drop.
 */
class CheckBoxType6ListTypeToken : TypeToken<SnippetItemListResponse<CheckBoxSnippetType6Data>>()
