package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * The state of product variants in the store.
 *
 * @property variantMap A map of group identifiers to their variant details.
 */
data class ProductVariantState(
    val variantMap: ConcurrentHashMap<Int, VariantDetails>,
    val type : String = "variant_change"
): Serializable
