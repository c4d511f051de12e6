/*
 * Keeps the generic SnippetItemListResponse of RadioButton3Data as a Gson type, despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButton3ListType :
    TypeToken<SnippetItemListResponse<RadioButton3Data>?>()
