/*
 * Feeds a paging list's load-more footer from the dashboard fragment's view model, reading the
 * fragment's viewModel afresh on each call.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.content.Context
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.walletkit.wallet.utils.ZWalletLoadMoreViewHolder

class WalletDashboardLoadMoreProvider(private val fragment: ZWalletDashboardFragment) :
    SimpleUniversalLoadMoreProvider() {
    override fun createViewHolder(context: Context): LoadMoreViewHolder {
        return ZWalletLoadMoreViewHolder(context, this)
    }

    override fun onLoadMore(data: Any?) {
        // Requests the next page as a LOAD_MORE refresh; the data argument is not forwarded, and a
        // null view model makes this do nothing.
        fragment.viewModel?.refreshDashboard(RequestType.LOAD_MORE, null)
    }

    override fun hasMore(): Boolean {
        return fragment.viewModel?.hasMore ?: false
    }
}
