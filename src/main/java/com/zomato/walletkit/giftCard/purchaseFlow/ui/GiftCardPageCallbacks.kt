/*
 * Declares refresh and dismiss callbacks that implementers must both supply.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

interface GiftCardPageCallbacks {
    fun onRefresh()
    fun onDismiss()
}
