/*
 * Renderer pairing the horizontal card data class with its view: createView builds the view from
 * the parent's context with the listener kept from the constructor, and onContextBound adjusts the
 * item's image dimensions before handing it to the base snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedHorizontal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils

class ProductCardUnboundedHorizontalRenderer(
    interactionListener: ProductCardInteractionListener?,
    viewType: Int = 1
) : BaseProductCardSnippet<ProductCardUnboundedHorizontalData, ProductCardUnboundedHorizontalVH>(
    ProductCardUnboundedHorizontalData::class.java, viewType
) {

    private val interactionListener = interactionListener

    override fun createView(parent: ViewGroup): ProductCardUnboundedHorizontalVH = ProductCardUnboundedHorizontalVH(
        parent.context,
        interactionListener = interactionListener
    )

    override fun onContextBound(context: Context, item: ProductCardUnboundedHorizontalData) {
        // also runs the dimension call on the item itself and passes that same item on, so the
        // base binding sees the adjusted data.
        super.onContextBound(context, item.also {
            ViewStyleUtils.setImageDimension(it.mediaContainer?.imageData, it)
        })
    }
}
