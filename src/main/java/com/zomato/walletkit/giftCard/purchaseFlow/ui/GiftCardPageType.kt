/*
 * Names the gift card screens, from landing through order details.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

enum class GiftCardPageType {
    LANDING,
    CUSTOMISATION,
    CART,
    HISTORY,
    ORDER_DETAILS
}
