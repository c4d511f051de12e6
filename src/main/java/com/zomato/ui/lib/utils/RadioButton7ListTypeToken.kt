/*
 * Subclassing TypeToken keeps SnippetItemListResponse<RadioButton7Data>, which erasure would drop,
 * readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButton7ListTypeToken : TypeToken<SnippetItemListResponse<RadioButton7Data>>()
