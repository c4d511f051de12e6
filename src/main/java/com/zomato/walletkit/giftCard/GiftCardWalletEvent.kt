package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

/**
 * Event-bus key posted when an action on the wallet (such as adding a gift card's balance to it)
 * has been performed, so that the gift card balance page reloads.
 */
object GiftCardWalletEvent : EventKey {
    /**
     * The key is the fully qualified class name, so moving or renaming this object changes the
     * key.
     */
    override fun getKey(): String = GiftCardWalletEvent::class.java.canonicalName.orEmpty()
}
