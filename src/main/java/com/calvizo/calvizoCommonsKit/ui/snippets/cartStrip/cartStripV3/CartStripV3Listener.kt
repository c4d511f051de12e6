/*
 * Receives cart strip clicks along with the strip's data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

interface CartStripV3Listener {

    fun onCartStripV3Clicked(data: CartStripDataV3Data?)
}
