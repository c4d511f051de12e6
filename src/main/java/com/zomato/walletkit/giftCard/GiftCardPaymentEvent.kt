package com.zomato.walletkit.giftCard

import com.zomato.commons.events.EventKey

/**
 * Event-bus key of the gift card payment: the cart screen tells the payment start, the payment
 * page load, and the payment gateway's error and success apart by these keys.
 */
object GiftCardPaymentEvent : EventKey {
    const val GIFT_CART_PAYMENT = "gift_cart_payment"
    const val GIFT_CARD_PAYMENT_ERROR = "gift_card_payment_error"
    const val GIFT_CARD_PAYMENT_ERROR_INFO = "gift_card_payment_error_info"
    const val GIFT_CARD_PAYMENT_SUCCESS = "gift_card_payment_success"

    /**
     * The key is the fully qualified class name, so moving or renaming this object changes the
     * key.
     */
    override fun getKey(): String = GiftCardPaymentEvent::class.java.canonicalName.orEmpty()
}
