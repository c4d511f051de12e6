/*
 * Store slice with two maps from group id to VariantDetails, current selections and defaults, read
 * and written under the key TYPE.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class VariantState(
    val variantMap: ConcurrentHashMap<Int, VariantDetails> = ConcurrentHashMap(),
    val defaultVariantMap: ConcurrentHashMap<Int, VariantDetails> = ConcurrentHashMap(),
) : Serializable {
    companion object {
        const val TYPE = "PRODUCT_VARIANT_STATE"
    }
}
