/*
 * Renders the vertical aspiration product card. It builds the view with the optional listener and,
 * once a context is bound, presets image sizes on the item. Badge icons get a fixed square size
 * and the unavailable image takes its declared size. Background media is scaled from the number of
 * visible cards.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.base.utility.extensions.NumberUtils
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils

class ProductCardVerticalAspirationRenderer(
    val interactions: ProductCardV2Listener?,
    mItemClickType: Int = 1
) : ProductCardV2Snippet<ProductCardVerticalAspirationSnippetData, ProductCardVerticalAspirationView>(
    ProductCardVerticalAspirationSnippetData::class.java, mItemClickType
) {
    override fun createView(parent: ViewGroup): ProductCardVerticalAspirationView = ProductCardVerticalAspirationView(
        parent.context,
        interaction = interactions
    )
    override fun onContextBound(context: Context, item: ProductCardVerticalAspirationSnippetData) {
        // The base class runs first here, so the sizes below are set after it has seen the item.
        super.onContextBound(context, item)
        val tagSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
        // Each badge icon is sized to the same size_12 square.
        item.badgeContainer?.items?.forEach { it.imageData?.imageDimensionInterface = SimpleImageDimension(tagSize, tagSize) }
        val unavailableViewData = item.unavailableViewData
        // The dimension is built only when both height and width convert. If either is missing
        // while the image exists, null is assigned and any earlier size is cleared.
        unavailableViewData?.image?.imageDimensionInterface = unavailableViewData?.image?.height?.let { CalvizoUiHelpers.convertIntegerValue(it) }?.let { height ->
            unavailableViewData.image?.width?.let { CalvizoUiHelpers.convertIntegerValue(it) }?.let { width ->
                SimpleImageDimension(
                    width = width.toInt(), height = height.toInt()
                )
            }
        }

        // Background media stays unsized when visibleCards reads as zero or below.
        if(NumberUtils.floatOrZero(item.visibleCards) <= 0) return
        val data = item.bgConfig?.media?.mediaData

        // Images fall back to an aspect ratio of 1. For video only the thumbnail is sized, using
        // the video's own aspect ratio.
        if(data is ImageData)
            data.imageDimensionInterface = ImageUtils.getScaledImageDimension(
                context, 2, NumberUtils.floatOrZero(item.visibleCards), data.aspectRatio ?: 1f)
        else if(data is NetworkVideoData)
            data.thumbnail?.imageDimensionInterface = ImageUtils.getScaledImageDimension(
                context, 2, NumberUtils.floatOrZero(item.visibleCards), data.aspectRatio)
    }
}
