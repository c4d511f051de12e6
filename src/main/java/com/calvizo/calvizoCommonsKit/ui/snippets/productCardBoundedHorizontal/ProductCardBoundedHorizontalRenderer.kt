/*
 * Renders the bounded horizontal product card. It builds the view with the optional interaction
 * listener and sizes the media image before the base class binds the item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.zomato.ui.lib.utils.ImageUtils

class ProductCardBoundedHorizontalRenderer(
    val interactions: ProductCardInteractionListener?,
    mItemClickType: Int = 1
) : BaseProductCardSnippet<ProductCardBoundedHorizontalData, ProductCardBoundedHorizontalView>(ProductCardBoundedHorizontalData::class.java, mItemClickType) {

    override fun createView(parent: ViewGroup): ProductCardBoundedHorizontalView =
        ProductCardBoundedHorizontalView(parent.context, listener = interactions)

    override fun onContextBound(context: Context, item: ProductCardBoundedHorizontalData) {
         // Sizing runs before super.onContextBound, so the base class already sees the dimension.
         val data = item.mediaContainer?.imageData
        // Without an image in the media container, no size is set.
        if(data!=null)
            data.imageDimensionInterface =  ImageUtils.getScaledImageDimension(
                context, 2, CartUtils.getScaleForCount(item.spanLayoutConfig?.layoutSectionCount?:0), 1f)
        super.onContextBound(context, item)
    }
}
