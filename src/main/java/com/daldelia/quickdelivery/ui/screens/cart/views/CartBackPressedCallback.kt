/*
 * Holds back presses while the cart view model reports back as disabled; otherwise it disables
 * itself so the re-sent press reaches the activity's own handling.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.activity.OnBackPressedCallback

class CartBackPressedCallback(
    val fragment: CartFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (isEnabled) {
            if (!fragment.viewModel.isBackDisabled) {
                isEnabled = false
                fragment.activity?.onBackPressed()
            }
        }
    }
}
