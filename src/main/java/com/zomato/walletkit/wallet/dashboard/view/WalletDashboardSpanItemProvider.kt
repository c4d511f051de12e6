/*
 * Lets the grid layout manager look up the item at a position through the fragment's adapter,
 * getting null when the adapter is absent.
 */
package com.zomato.walletkit.wallet.dashboard.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class WalletDashboardSpanItemProvider(
    private val fragment: ZWalletDashboardFragment
) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): UniversalRvData? {
        return fragment.adapter?.getItem(index)
    }
}
