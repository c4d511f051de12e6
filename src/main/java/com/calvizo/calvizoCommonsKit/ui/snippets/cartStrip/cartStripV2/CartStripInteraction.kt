/*
 * Host callbacks for cart strip clicks, item clicks and the end of each height animation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2

interface CartStripInteraction {
    fun onCartStripClicked(data: CartStripSnippetV2Data?)

    fun onCartStripItemClicked(data: CartStripSnippetV2Data?)

    fun onCartStripAnimationComplete()
}
