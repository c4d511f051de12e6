package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

/**
 * Event-bus key of the gift card update event, which the claim screen subscribes to.
 */
object GiftCardUpdateEvent : EventKey {
    /**
     * The key is the fully qualified class name, so moving or renaming this object changes the
     * key.
     */
    override fun getKey(): String = GiftCardUpdateEvent::class.java.canonicalName.orEmpty()

    /** This event key, for callers that reach it as an instance. */
    @JvmStatic
    fun getInstance(): GiftCardUpdateEvent = this
}
