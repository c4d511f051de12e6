/*
 * Renders the bounded product card snippet: it builds a ProductCardBoundedV2View for a parent, and
 * when data is bound it sets image sizes on the item before the view draws it. Badge icons get one
 * fixed square size. Each image, and each video thumbnail, in the media container gets dimensions
 * computed for a two-column span, scaled by the layout's section count. The listener given to the
 * renderer is passed to every view it creates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils

class ProductCardBoundedV2ViewRenderer(
    private val interaction: ProductCardV2Listener? = null,
    columnSpan: Int = 1
) : ProductCardV2Snippet<ProductCardBoundedV2Data, ProductCardBoundedV2View>(ProductCardBoundedV2Data::class.java, columnSpan) {

    override fun createView(parent: ViewGroup): ProductCardBoundedV2View {
        return ProductCardBoundedV2View(
            parent.context,
            interaction = interaction
        )
    }

    override fun onContextBound(
        context: Context,
        item: ProductCardBoundedV2Data
    ) {
        super.onContextBound(context, item)

        // Badge icons are made square at this pixel size; badges with no image data are skipped.
        val iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
        item.badgeContainer?.items?.forEach {
            it.imageData?.imageDimensionInterface =
                SimpleImageDimension(iconSize, iconSize)
        }

        // Media types other than "image" and "video" are left as they are, and so are items whose
        // media data is not of the expected class.
        item.mediaContainer?.items?.forEach { mediaItem ->
            when (mediaItem.type) {
                "image" -> {
                    (mediaItem.mediaData as? ImageData?)?.let {
                        // A missing span layout config or section count becomes 0 before CartUtils
                        // turns it into a scale.
                        it.imageDimensionInterface =
                            ImageUtils.getImageDimensionsFromSpanCount(context, 2,
                                CartUtils.getScaleForCount(item.spanLayoutConfig?.layoutSectionCount ?: 0), 1.0f)
                    }
                }
                "video" -> {
                    (mediaItem.mediaData as? NetworkVideoData?)?.let {
                        // For videos only the thumbnail is sized, using the same span-based
                        // computation as for images.
                        it.thumbnail?.imageDimensionInterface =
                                ImageUtils.getImageDimensionsFromSpanCount(context, 2,
                                        CartUtils.getScaleForCount(item.spanLayoutConfig?.layoutSectionCount ?: 0), 1.0f)
                        // The rest of the video setup is handed to ViewStyleUtils once the
                        // thumbnail size is set.
                        ViewStyleUtils.prepareVideoData(it)
                    }
                }
            }
        }
    }
}
