/*
 * Event key object; its key is this object's canonical class name.
 */
package com.zomato.walletkit.wallet.utils

import com.zomato.commons.events.EventKey

object WalletEventKeyThree : EventKey {
    override fun getKey(): String {
        return WalletEventKeyThree::class.java.canonicalName
    }
}
