package com.daldelia.quickdelivery.ui.snippets.data

import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.reflect.MergedHelpers

/**
 * Server form of the horizontal aspiration product card ("product_card_type_horizontal_aspiration").
 * It carries only the common product card fields of its base; the curated form is a
 * ProductCardTypeHorizontalAspirationData built from them.
 */
class ProductCardTypeHorizontalAspirationDataWrapper : BaseProductCardDataV2Wrapper() {
    /**
     * Returns null when data is not this wrapper type. Otherwise the converted card has its
     * product quantities updated before it is returned.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? =
        (data as? ProductCardTypeHorizontalAspirationDataWrapper)?.let {
            MergedHelpers.toProductCardTypeHorizontalAspirationData(it).apply {
                ProductQuantityUpdater.updateProductQuantities(this)
            }
        }
}
