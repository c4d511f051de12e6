/*
 * Keeps the generic SnippetItemListResponse of RadioButton4Data as a Gson type, despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButton4ListType :
    TypeToken<SnippetItemListResponse<RadioButton4Data>?>()
