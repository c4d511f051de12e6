/*
 * Gives the span layout manager the item at a position by reading it from the fragment's adapter,
 * and returns null while no adapter is set.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GiftCardLandingItemProvider (val fragment: GiftCardLandingPageFragment) :  SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
