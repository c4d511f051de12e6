/*
 * Gives the grid layout manager's span lookup the item at a position from the fragment's adapter.
 * The result is null while the fragment has no adapter.
 */
package com.zomato.walletkit.money.intro

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class IntroSpanSizeLookup(
    val fragment: ZomatoMoneyIntroPageFragment
): SpanLayoutConfigGridLayoutManager.SpanItemProvider{
    override fun getItemAt(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
