/*
 * Callbacks the 3D cart strip raises for taps on the strip and on its fab, each given nullable
 * strip data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

interface CartStrip3DListener {
    fun onCartStrip3DClicked(data: CartStrip3DData?)
    fun onCartStrip3DFabClicked(data: CartStrip3DData?)
}
