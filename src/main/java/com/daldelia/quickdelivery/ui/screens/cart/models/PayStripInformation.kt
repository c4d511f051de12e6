/*
 * Bundles the cart's checkout state with an optional payment instrument and checkout button data,
 * each defaulting to null when not supplied.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.cart.models.CheckoutState
import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton

import payments.zomato.paymentkit.models.PaymentInstrument

data class PayStripInformation(
    val checkoutState: CheckoutState,
    val paymentInstrument: PaymentInstrument? = null,
    val checkoutButtonInformation: GenericCartButton.GenericCheckoutData? = null
)
