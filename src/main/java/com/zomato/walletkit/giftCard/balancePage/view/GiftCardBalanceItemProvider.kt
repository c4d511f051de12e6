/*
 * Gives the grid span layout manager the list item at a position from the fragment's adapter, or
 * null while no adapter is set.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GiftCardBalanceItemProvider(val fragment: GiftCardBalanceFragment) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
