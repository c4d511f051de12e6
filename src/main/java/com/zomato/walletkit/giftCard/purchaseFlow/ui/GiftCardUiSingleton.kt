package com.zomato.walletkit.giftCard.purchaseFlow.ui

/**
 * Object with no members, holding no state or behavior.
 */
object GiftCardUiSingleton
