/*
 * Reads bundle offers out of a store map keyed by type name. Each selector goes through
 * getProductBundleState, which gives an empty state when the entry is absent or is not a
 * ProductBundleState, then looks the offer up by id. A null id returns null before any lookup.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors

import com.calvizo.base.utility.extensions.orZero
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state.BundleOfferData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state.ProductBundleState
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.utils.CustomisationMerger

fun Map<String, *>.getProductBundleState(): ProductBundleState {
    return this[ProductBundleState.TYPE] as? ProductBundleState ?: ProductBundleState()
}

fun Map<String, *>.getBundleOffer(id: String?) : BundleOfferData? {
    id ?: return null
    val offersMap = getProductBundleState().offerIdToBundleOfferDataMap
    return offersMap[id]
}

fun Map<String, *>.getBundleProducts(id: String?): List<CartItemUiData>? {
    id ?: return null
    val offersMap = getProductBundleState().offerIdToBundleOfferDataMap
    return offersMap[id]?.products
}


// Collapses entries of the same product into one, summing quantities and merging customisations.
fun Map<String, *>.mergeBundleProducts(id: String?): ArrayList<CartItemUiData>? {
    id ?: return null
    // Groups keep the order in which each productId first appears, and reduce never sees an empty
    // group, so the result has exactly one item per distinct product.
    return getBundleProducts(id)
        ?.groupBy { it.productId }
        ?.values
        ?.mapTo(ArrayList()) { it.reduce { acc, item ->
            val mergedCustomisations = CustomisationMerger.mergeCustomisations(
                acc.attributes?.customisations, item.attributes?.customisations)
            // Quantities 2 and null sum to 2, since null counts as zero. Every other field comes
            // from the group's first entry, and if that entry has null attributes the merged
            // customisations are dropped.
            acc.copy(quantity = acc.quantity.orZero() + item.quantity.orZero(), attributes = acc.attributes?.copy(customisations = mergedCustomisations))
        } }
}
