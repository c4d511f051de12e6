package com.zomato.walletkit.wallet.utils

import com.zomato.commons.events.EventKey

/**
 * Event key under which a refresh of the wallet cart is posted, with its GenericRefreshData.
 */
object WalletCartRefreshEventKey : EventKey {
    override fun getKey(): String = WalletCartRefreshEventKey::class.java.canonicalName
}
