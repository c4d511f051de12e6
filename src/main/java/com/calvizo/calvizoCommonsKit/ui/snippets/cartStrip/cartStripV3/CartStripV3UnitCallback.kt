/*
 * Zero-argument callback that only calls the function it wraps.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

class CartStripV3UnitCallback(val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
