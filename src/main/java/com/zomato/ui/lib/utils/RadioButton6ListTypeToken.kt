/*
 * Subclassing TypeToken keeps SnippetItemListResponse<RadioButton6Data>, which erasure would drop,
 * readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButton6ListTypeToken : TypeToken<SnippetItemListResponse<RadioButton6Data>>()
