/*
 * Event key object whose key string is its own canonical class name.
 */
package com.zomato.walletkit.wallet.utils

import com.zomato.commons.events.EventKey

object WalletEventKeyOne : EventKey {
    override fun getKey(): String {
        return WalletEventKeyOne::class.java.canonicalName
    }
}
