/*
 * Supplies an event key equal to this object's canonical class name.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.commons.events.EventKey

object BottomSheetEventKey : EventKey {
    override fun getKey(): String {
        return BottomSheetEventKey::class.java.canonicalName
    }
}
