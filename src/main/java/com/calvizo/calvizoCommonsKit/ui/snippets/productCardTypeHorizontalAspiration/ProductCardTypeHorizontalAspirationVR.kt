/*
 * Renders the horizontal aspiration card: createView builds one view per call with the renderer's
 * shared listener, and onContextBound sizes the item's media for the row before handing the item
 * to the base binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils

/**
 * viewType defaults to 1 and goes to the base class as type; the one interaction instance is given
 * to every view this renderer creates.
 */
class ProductCardTypeHorizontalAspirationVR(
    val interaction: ProductCardV2Listener? = null,
    viewType: Int = 1
) : ProductCardV2Snippet<ProductCardTypeHorizontalAspirationData, ProductCardTypeHorizontalAspirationView>(
    dataClass = ProductCardTypeHorizontalAspirationData::class.java,
    type = viewType
) {

    override fun createView(viewGroup: ViewGroup): ProductCardTypeHorizontalAspirationView {
        return ProductCardTypeHorizontalAspirationView(context = viewGroup.context, interaction = interaction)
    }

    override fun onContextBound(context: Context, item: ProductCardTypeHorizontalAspirationData) {
        // A missing span config or section count counts as one span.
        val numberOfSpans = item.spanLayoutConfig?.layoutSectionCount ?: 1
        // Sizes every image and video thumbnail for the span count of the row
        val itemWidth = ImageUtils.getSpanImageDimension(
            context,
            2,
            numberOfSpans.toFloat(),
            1.0f
        )
        // Only images and video thumbnails get the width; a video with a null thumbnail and any
        // other media type are left unchanged.
        item.mediaContainer?.items?.forEach { media ->
            when (media.mediaData) {
                is ImageData -> {
                    media.mediaData.imageDimensionInterface = itemWidth
                }
                is NetworkVideoData -> {
                    media.mediaData.thumbnail?.imageDimensionInterface = itemWidth
                }
            }
        }
        // The base call comes last so it receives the item with the dimensions already set.
        super.onContextBound(context, item)
    }
}
