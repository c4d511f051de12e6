/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<BaseRadioButton5Data> type, which
 * erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.type5.BaseRadioButton5Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class BaseRadioButton5ListTypeToken : TypeToken<SnippetItemListResponse<BaseRadioButton5Data>>()
