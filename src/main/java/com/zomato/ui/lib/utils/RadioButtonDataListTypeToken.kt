/*
 * The superclass records SnippetItemListResponse<RadioButtonData> in full, so Gson reads items as
 * RadioButtonData.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButtonDataListTypeToken : TypeToken<SnippetItemListResponse<RadioButtonData>>()
