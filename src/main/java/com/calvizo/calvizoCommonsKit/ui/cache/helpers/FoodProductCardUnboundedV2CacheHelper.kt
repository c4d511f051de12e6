/*
 * Plugs FoodProductCardUnboundedV2View into the shared view-cache base: createView builds a new
 * instance from the given Context, and getViewClass reports that view's class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2View

class FoodProductCardUnboundedV2CacheHelper : IViewCacheHelper<FoodProductCardUnboundedV2View>() {
    override fun createView(context: Context) = FoodProductCardUnboundedV2View(context)
    override fun getViewClass(): Class<FoodProductCardUnboundedV2View> =
        FoodProductCardUnboundedV2View::class.java
}
