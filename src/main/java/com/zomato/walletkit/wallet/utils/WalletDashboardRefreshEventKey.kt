package com.zomato.walletkit.wallet.utils

import com.zomato.commons.events.EventKey

/**
 * Event key under which a refresh of the wallet dashboard is posted, with its GenericRefreshData.
 */
object WalletDashboardRefreshEventKey : EventKey {
    override fun getKey(): String = WalletDashboardRefreshEventKey::class.java.canonicalName
}
