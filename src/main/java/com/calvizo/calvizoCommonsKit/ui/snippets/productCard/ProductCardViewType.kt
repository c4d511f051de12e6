/*
 * Registers the unbounded product card as an adapter view type: createView supplies a card view,
 * and bindData sizes its images before handing the data to the base snippet. Views come from a
 * shared cache when possible, so the interaction listener is reattached on reuse. Image sizes are
 * worked out from the item width, which is derived from the column span and the number of visible
 * cards. Sizes must be set before super.bindData, so that the binding that follows sees them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProductCardViewType(
    private val interaction: ProductCardInteractionListener,
    viewType: Int = 1,
) : BaseProductCardSnippet<ProductCardTypeUnboundedData, ProductCardTypeUnbounded>(ProductCardTypeUnboundedData::class.java, viewType) {

    override fun createView(parent: ViewGroup): ProductCardTypeUnbounded {
        var view = ViewListCacheHelper.obtainView(
            parent.context,
            ProductCardTypeUnbounded::class.java,
        )
        if (view != null) {
            // A cached view may still hold the listener of the view type that created it, so this
            // instance's listener is assigned before reuse.
            view.interaction = this@ProductCardViewType.interaction
        } else {
            view = ProductCardTypeUnbounded(parent.context, interaction = interaction)
        }
        // The width ratio is applied to both reused and new views, so a cached view never keeps an
        // earlier width.
        ViewLayoutUtils.applyWidthRatio(
            view = view,
            ratioRes = R.dimen.qd_item_screen_image_text_type_product_card,
            type = columnSpan,
        )
        return view
    }

    override fun bindData(context: Context, data: ProductCardTypeUnboundedData) {
        // Data without visibleCards falls back to the value stored in the small product card
        // dimension resource.
        val visibleCards = data.visibleCards ?: ResourceUtils.getFloatValue(
            R.dimen.qd_item_screen_image_text_type_small_product_card,
        )
        val width = ViewLayoutUtils.calculateItemWidthDefault(context, columnSpan, visibleCards)
        val ratio = data.mediaContainer?.imageData?.aspectRatio ?: 1F

        // Height is width divided by aspect ratio; for example, width 300 and ratio 1.5 give
        // 300×200, and a missing ratio gives a square.
        data.mediaContainer?.imageData?.imageDimensionInterface =
            SimpleImageDimension(width, (width.toFloat() / ratio).toInt())
        data.groupedProductInfo?.images?.forEach {
            val ratio = it.aspectRatio ?: 1F
            // Grid images get half the item width by integer division; for example, 301 gives 150,
            // and with ratio 0.75 the height is 200.
            val gridWidth = width / 2
            it.imageDimensionInterface =
                SimpleImageDimension(gridWidth, (gridWidth.toFloat() / ratio).toInt())
        }
        // Badge images are always square, sized from the size_12 dimension, whatever their own
        // aspect ratio.
        val badgeHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
        data.badgeContainer?.items?.forEach {
            it.imageData?.imageDimensionInterface =
                SimpleImageDimension(badgeHeight, badgeHeight)
        }
        super.bindData(context, data)
    }
}
