package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type RadioButtonDataType8, which erasure would otherwise drop.
 */
class RadioButtonType8ListTypeToken : TypeToken<SnippetItemListResponse<RadioButtonDataType8>>()
