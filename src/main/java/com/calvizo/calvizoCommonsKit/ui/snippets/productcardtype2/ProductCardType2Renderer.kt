/*
 * Renders the type 2 product card for the shared snippet base. createView builds a
 * ProductCardType2View with the optional interaction listener and a width ratio for the column
 * span. bindData sets image sizes on the data before handing it to the base binding. The class
 * also acts as a RecycledPoolReceiver but ignores any pool it is given.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.RecycledPoolReceiver
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils

class ProductCardType2Renderer(private val interaction: ProductCardInteractionListener?, columnSpan: Int = 1) :
    BaseProductCardSnippet<ProductCardType2Data, ProductCardType2View>(ProductCardType2Data::class.java, columnSpan), RecycledPoolReceiver {

    override fun createView(parent: ViewGroup): ProductCardType2View {
        return ProductCardType2View(
            context = parent.context,
            interaction = interaction
        ).apply {
            // Width is derived from the dimension resource and columnSpan, both fixed per renderer
            // instance, so all views it creates get the same ratio.
            ViewLayoutUtils.applyWidthRatio(
                this,
                R.dimen.qd_item_screen_image_text_type_product_card,
                columnSpan
            )
        }
    }

    override fun bindData(context: Context, data: ProductCardType2Data) {
        val iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
        // Badge icons are set to a square box of size_12 pixels before binding; badges without
        // imageData are left alone.
        data.badgeContainer?.items?.forEach {
            it.imageData?.imageDimensionInterface = SimpleImageDimension(iconSize, iconSize)
        }
        // Image payloads and video thumbnails get the same dimension, computed from the grid
        // section count (0 when spanLayoutConfig is missing); other media types and payloads of
        // the wrong class are skipped.
        data.mediaContainer?.items?.forEach { media ->
            when (media.type) {
                "image" -> {
                    (media.mediaData as? ImageData)?.apply {
                        imageDimensionInterface = ImageUtils.getImageDimension(
                            context,
                            2,
                            CartUtils.getScaleForCount(data.spanLayoutConfig?.layoutSectionCount ?: 0),
                            1.0f
                        )
                    }
                }

                "video" -> {
                    (media.mediaData as? NetworkVideoData)?.apply {
                        thumbnail?.imageDimensionInterface = ImageUtils.getImageDimension(
                            context,
                            2,
                            CartUtils.getScaleForCount(data.spanLayoutConfig?.layoutSectionCount ?: 0),
                            1.0f
                        )
                        ViewStyleUtils.resolveThumbnailUrl(this)
                    }
                }
            }
        }
        // The base binding runs last, so it receives the dimensions set above.
        super.bindData(context, data)
    }

    override fun setRecycledViewPool2(recycledViewPool: RecyclerView.RecycledViewPool?) = Unit

}
