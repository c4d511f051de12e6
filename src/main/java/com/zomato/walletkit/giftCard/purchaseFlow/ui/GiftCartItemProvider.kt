/*
 * Gives the span grid layout manager each item by position, read directly from the cart fragment's
 * adapter.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GiftCartItemProvider(val fragment: GiftCartFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {

    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
