/*
 * Plugs ProductCardUnboundedV2View into the shared view-cache base: createView builds a new
 * instance from the given Context, and getViewClass reports that view's class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View

class ProductCardUnboundedV2CacheHelper : IViewCacheHelper<ProductCardUnboundedV2View>() {
    override fun createView(context: Context): ProductCardUnboundedV2View =
        ProductCardUnboundedV2View(context)

    override fun getViewClass(): Class<ProductCardUnboundedV2View> =
        ProductCardUnboundedV2View::class.java
}
