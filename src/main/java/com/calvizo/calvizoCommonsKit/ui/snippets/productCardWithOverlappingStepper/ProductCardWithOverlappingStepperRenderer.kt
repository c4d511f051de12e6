/*
 * Renders the product card with overlapping stepper inside the shared product-card snippet base.
 * createView builds the view wired to the optional interaction listener. bindData runs the base
 * binding first and then sizes each image media item for the grid column count.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ImageUtils

class ProductCardWithOverlappingStepperRenderer(
    private val interaction: ProductCardInteractionListener?,
    columnSpan: Int = 1
) : BaseProductCardSnippet<ProductCardWithOverlappingStepper, ProductCardWithOverlappingStepperView>(ProductCardWithOverlappingStepper::class.java, columnSpan) {

    override fun createView(parent: ViewGroup): ProductCardWithOverlappingStepperView =
        ProductCardWithOverlappingStepperView(parent.context, interactionListener = interaction)

    override fun bindData(context: Context, data: ProductCardWithOverlappingStepper) {
        super.bindData(context, data)
        // Only items whose type is "image" and whose mediaData really is an ImageData get a
        // dimension; other types and mismatched payloads are skipped silently, and a missing
        // spanLayoutConfig passes 0 to getScaleForCount.
        data.mediaContainer?.items?.forEach { media ->
            if (media.type == "image") {
                (media.mediaData as? ImageData)?.apply {
                    imageDimensionInterface = ImageUtils.getImageDimension(
                        context,
                        2,
                        CartUtils.getScaleForCount(data.spanLayoutConfig?.layoutSectionCount ?: 0),
                        1.0f
                    )
                }
            }
        }
    }
}
