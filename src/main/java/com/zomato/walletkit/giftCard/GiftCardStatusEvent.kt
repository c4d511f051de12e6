package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

/**
 * Event-bus key posted when the status of a gift card changes (claimed, redeemed), so that the
 * gift card balance page reloads.
 */
object GiftCardStatusEvent : EventKey {
    /**
     * The key is the fully qualified class name, so moving or renaming this object changes the
     * key.
     */
    override fun getKey(): String = GiftCardStatusEvent::class.java.canonicalName.orEmpty()
}
