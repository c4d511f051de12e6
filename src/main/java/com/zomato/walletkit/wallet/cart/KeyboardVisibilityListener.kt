/*
 * Toggles cart-page layout between two states through its confirm and dismiss callbacks. On
 * confirm, it sets pendingFlag, hides the info container and pads the page bottom by the cart
 * button height. That padding applies only when the center data holds an expanded checkbox text
 * field. On dismiss, only if the flag is still set, it clears the flag and shows the info
 * container again when its live data has a value. It also resets the bottom padding to 0 under the
 * same text-field condition. CartActionHandler action 6 also clears pendingFlag, after which a
 * dismiss changes nothing.
 */
package com.zomato.walletkit.wallet.cart

import android.view.View
import com.zomato.android.zcommons.baseinterface.ActionListener
import com.zomato.ui.atomiclib.utils.ViewUtils2

class KeyboardVisibilityListener(
        val fragment: ZWalletCartFragment
    ) : ActionListener {
        override fun onConfirm() {
            fragment.pendingFlag = true
            val infoContainer = fragment.infoContainer
            if (infoContainer != null && infoContainer.visibility == View.VISIBLE) fragment.infoContainer?.visibility = View.GONE
            fragment.viewModel?.centerViewDataLD?.value?.checkboxContainerData?.expandedContainerData?.textFieldData?.let {
                // The page is padded at the bottom by the cart button height, or 0 when the button
                // is not measured.
                val cartHeight = fragment.cartButtonContainer?.measuredHeight ?: 0
                fragment.pageContainer?.let { container ->
                    ViewUtils2.setPadding(container, container.paddingLeft, container.paddingTop, container.paddingRight, cartHeight)
                }
            }
        }

        override fun onDismiss() {
            // A dismiss without a preceding confirm, or a second dismiss, leaves the views
            // untouched.
            if (fragment.pendingFlag) {
                fragment.pendingFlag = false
                val vm = fragment.viewModel
                if (vm?.infoContainerLD?.value != null) fragment.infoContainer?.visibility = View.VISIBLE
                fragment.viewModel?.centerViewDataLD?.value?.checkboxContainerData?.expandedContainerData?.textFieldData?.let {
                    // The padding is reset only if the expanded text field data still exists. If
                    // it became null after confirm, the bottom padding set there remains.
                    fragment.pageContainer?.let { container ->
                        ViewUtils2.setPadding(container, container.paddingLeft, container.paddingTop, container.paddingRight, 0)
                    }
                }
            }
        }
    }
