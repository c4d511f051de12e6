/*
 * Renders a horizontal product card through the base product-card snippet. The view is built with
 * the renderer's optional interaction provider. Image dimensions are set from the item before the
 * base context binding runs. A data payload of this card's type updates the bottom strip, then
 * goes to the base payload binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils

class ProductCardHorizontalRenderer(
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : BaseProductCardSnippet<ProductCardHorizontalData, ProductCardHorizontalView>(ProductCardHorizontalData::class.java) {

    override fun createView(parent: ViewGroup): ProductCardHorizontalView {
        // The provider may be null, since that is the constructor default.
        return ProductCardHorizontalView(parent.context, interactionProvider = interactionProvider)
    }

    override fun onContextBound(context: Context, item: ProductCardHorizontalData) {
        // This runs before super, so the dimensions are set before the base binding runs.
        ViewStyleUtils.setImageDimension(item.mediaContainer?.imageData, item)
        super.onContextBound(context, item)
    }

    override fun bindPayload(view: ProductCardHorizontalView, item: ProductCardHorizontalData, payload: Any) {
        if (payload is BaseProductCardSnippet.ProductCardPayload.DataPayload) {
            // A data payload of another card type is ignored entirely.
            payload.data.let {
                val data = it as? ProductCardHorizontalData
                if (data == null) {
                    return
                } else {
                    view.setBottomStripData(data.receiverStripData)
                }
            }
            // This is reached only when the payload data cast succeeded.
            super.bindPayload(view, item, payload)
        } else {
            // Other payload kinds skip the strip update and go straight to the base class.
            super.bindPayload(view, item, payload)
        }
    }
}
