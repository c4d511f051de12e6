/*
 * Plugs CartStripV3 into the shared view-cache base: createView builds a fresh instance from a
 * Context, and getViewClass reports its class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3

class CartStripViewCacheHelper : IViewCacheHelper<CartStripV3>() {
    override fun createView(context: Context): CartStripV3 = CartStripV3(context)
    override fun getViewClass(): Class<CartStripV3> = CartStripV3::class.java
}
