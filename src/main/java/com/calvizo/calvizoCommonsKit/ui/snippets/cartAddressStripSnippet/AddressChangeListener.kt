/*
 * Callback the strip view fires with its bound data when tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet

interface AddressChangeListener {
    fun onAddressChangeSelected(data: CartAddressStripSnippetData?)
}
