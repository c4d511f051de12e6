/*
 * Event-bus key object, keyed by its own canonical class name through getKey.
 */
package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

object GiftCardClaimSuccessEventKey : EventKey {
    override fun getKey(): String = GiftCardClaimSuccessEventKey::class.java.canonicalName.orEmpty()
}
