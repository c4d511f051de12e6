/*
 * Forwards the cart button's payment and checkout taps to the fragment's view model, and does
 * nothing when it is null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.lib.snippets.GenericCartButton

class GiftCartButtonListener(private val fragment: GiftCartFragment) : GenericCartButton.CartButtonListener {
    override fun onPaymentClicked() {
        fragment.viewModel?.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        fragment.viewModel?.onCheckoutClicked()
    }
}
