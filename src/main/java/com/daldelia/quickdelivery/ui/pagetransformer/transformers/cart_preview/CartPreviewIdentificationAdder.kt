package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview

import com.zomato.ui.atomiclib.data.IdentificationData

/**
 * Adds identification data to one of the page transformer's lists, picked by [kind].
 */
class CartPreviewIdentificationAdder(
    private val cartPreview: CartPreviewPageTransformer,
    private val kind: Int
) : Function1<IdentificationData, Unit> {
    override fun invoke(identificationData: IdentificationData) {
        when (kind) {
            // Kind 0 goes to inStockIds; every other value, including negatives, goes to
            // outOfStockIds.
            0 -> cartPreview.inStockIds.add(identificationData)
            else -> cartPreview.outOfStockIds.add(identificationData)
        }
    }
}
