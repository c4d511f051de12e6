/*
 * Callbacks for checkout strip taps, each receiving the strip's bound data, possibly null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet

interface CheckoutStripInteraction {
    fun onPaymentOptionClicked(data: CheckoutStripSnippetData?)
    fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?)
}
