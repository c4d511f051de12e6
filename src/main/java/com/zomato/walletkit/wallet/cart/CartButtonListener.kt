/*
 * Forwards the cart button's payment and checkout clicks to the fragment's view model; nothing
 * happens while the view model is null.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val fragment: ZWalletCartFragment) : GenericCartButton.CartButtonListener {
        override fun onPaymentClicked() {
            fragment.viewModel?.onChangePaymentClicked()
        }

        override fun onCheckoutClicked() {
            fragment.viewModel?.onCheckoutClicked(false)
        }
    }
