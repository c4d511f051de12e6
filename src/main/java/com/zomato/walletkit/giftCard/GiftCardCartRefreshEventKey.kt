/*
 * Event-bus key object whose key is its own canonical class name.
 */
package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

object GiftCardCartRefreshEventKey : EventKey {
    override fun getKey(): String = GiftCardCartRefreshEventKey::class.java.canonicalName.orEmpty()
}
