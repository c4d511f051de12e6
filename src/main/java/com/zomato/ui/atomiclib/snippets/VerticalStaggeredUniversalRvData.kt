package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List data that may be laid out in a vertically staggered grid; the spacing provider then takes the
 * column count from the item's span layout config.
 */
interface VerticalStaggeredUniversalRvData : UniversalRvData {
    fun isVerticallyStaggered(): Boolean?
}
