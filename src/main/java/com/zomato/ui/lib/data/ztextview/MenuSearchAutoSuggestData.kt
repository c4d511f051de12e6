package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One suggestion row of a menu search: the suggested [keyword], the [query] typed so far (its
 * length is the part of the keyword shown bold) and an optional leading [icon].
 */
data class MenuSearchAutoSuggestData(
    val keyword: String? = null,
    val query: String? = null,
    val icon: IconData? = null
) : UniversalRvData
