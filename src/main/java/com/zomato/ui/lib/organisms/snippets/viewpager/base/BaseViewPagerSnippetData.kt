package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Data of a view pager snippet: its pages and whether the pager moves through them by itself.
 * [shouldAutoScroll] is a var because a touch on the pager switches auto scroll off for good.
 */
abstract class BaseViewPagerSnippetData : BaseSnippetData(), UniversalRvData, Serializable {
    abstract val items: List<BaseViewPagerItemData?>?

    var shouldAutoScroll: Boolean? = null
}
