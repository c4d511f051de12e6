/*
 * Declares the state that every pager snippet data object carries: its child items, the current
 * and next page, the scroll state and page visibility. Every field except items is writable.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BaseViewPagerData : UniversalRvData, SecondaryActionsProvider {
    var nextPosition: Int
    var currentPosition: Int
    val items: List<UniversalRvData?>?
    var pagerScrollState: Int?
    var isPageVisible: Boolean
}
