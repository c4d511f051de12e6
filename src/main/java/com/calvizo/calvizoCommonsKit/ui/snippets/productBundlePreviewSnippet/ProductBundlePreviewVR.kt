package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import java.io.Serializable

/**
 * Renders ProductBundlePreviewData into a ProductBundlePreviewVH. Every view it creates shares the
 * one interaction provider.
 */
class ProductBundlePreviewVR(
    val snippetInteractionProvider: ProductBundlePreviewVH.ProductBundlePreviewInteraction
) : BaseSnippetRenderer<ProductBundlePreviewData, ProductBundlePreviewVH>(
    dataType = ProductBundlePreviewData::class.java
) {
    override fun createView(parent: ViewGroup): ProductBundlePreviewVH =
        ProductBundlePreviewVH(context = parent.context, interaction = snippetInteractionProvider)

    /**
     * A payload of AddItem or RemoveItem runs only its animation, not a full rebind. Any other
     * payload falls back to the base renderer's handling.
     */
    override fun bindPayload(view: ProductBundlePreviewVH, item: ProductBundlePreviewData, payload: Any) = Unit.apply {
        when (payload) {
            is ProductBundlePreviewPayload.AddItem -> view.animateItemAdded(
                data = payload.cartItemUiData,
                index = payload.position
            )

            is ProductBundlePreviewPayload.RemoveItem -> view.animateItemOutAt(
                index = payload.position
            )

            else -> super.bindPayload(view, item, payload)
        }
    }

    /**
     * This is a sealed class for ways bind calls can be made
     * Types:
     * -- [ProductBundlePreviewPayload.AddItem]
     * -- [ProductBundlePreviewPayload.RemoveItem]
     */
    sealed class ProductBundlePreviewPayload : Serializable {
        /**
         * @param cartItemUiData This is the uiData of the product
         * @param position This is the position where this item should be inserted
         */
        data class AddItem(
            val cartItemUiData: CartItemUiData,
            val position: Int
        ) :
            ProductBundlePreviewPayload()

        /**
         * @param position This is the position of the item that should be removed
         */
        data class RemoveItem(
            val position: Int
        ) : ProductBundlePreviewPayload()
    }
}
