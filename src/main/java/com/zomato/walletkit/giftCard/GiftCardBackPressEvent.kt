package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

/**
 * Event-bus key of a back press on the gift card cart, which the cart screen hands to its view
 * model.
 */
object GiftCardBackPressEvent : EventKey {
    const val GIFT_CARD_BACK_PRESS = "gift_card_back_press"

    /**
     * The key is the fully qualified class name, so moving or renaming this object changes the
     * key.
     */
    override fun getKey(): String = GiftCardBackPressEvent::class.java.canonicalName.orEmpty()
}
