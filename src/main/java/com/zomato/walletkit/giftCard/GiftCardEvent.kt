package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

/**
 * The event that a gift card changed (bought, claimed, the user's details updated), which the
 * gift card screens subscribe to on the event bus.
 */
object GiftCardEvent : EventKey {
    /**
     * The key is the fully qualified class name, so moving or renaming this object changes the
     * key.
     */
    override fun getKey(): String = GiftCardEvent::class.java.canonicalName.orEmpty()

    /** This event key, for callers that reach it as an instance. */
    val instance: GiftCardEvent
        @JvmName("instance") get() = this
}
