/*
 * Holds a cart item's customisations, receivers and a map from offer id to bundle data, and
 * derives offer-linked quantities from them. Both quantity calculations use the per-customisation
 * maps and fall back to the item's own map only when the customisation list is null. An empty list
 * sums to zero and does not fall back.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Attributes(
    @Expose
    @SerializedName("customisations")
    var customisations: List<Customisation>? = null,
    @Expose
    @SerializedName("receivers")
    val receiverDetails: List<ReceiverDetail>? = null,
    @Expose
    @SerializedName("offer_id_to_bundle_data_map")
    val offerIdToBundleDataMap: Map<String, List<ProductBundleData>>? = null
) : Serializable {
    // Sums over all customisations when present, otherwise uses the item's own offer map.
    val cumulativeOfferLinkedQuantity: Int
        get() = customisations?.sumOf { it.offerIdToBundleDataMap?.getTotalQuantity().intOrZero() }
            ?: offerIdToBundleDataMap?.getTotalQuantity().intOrZero()

    /**
     * Counts only the given bundle offer id in each map. For example, two customisations whose
     * maps give 2 and 3 for that id return 5, and the item's own map is ignored.
     */
    fun getTotalOfferLinkedQuantity(bundleOfferId: String): Int = customisations
        ?.sumOf { it.offerIdToBundleDataMap?.let { map -> map.getBundleQuantityWithUnavailable(bundleOfferId) }.intOrZero() }
        ?: offerIdToBundleDataMap?.let { map -> map.getBundleQuantityWithUnavailable(bundleOfferId) }.intOrZero()

    override fun toString(): String {
        return "Attributes(customisations=${customisations}, receiverDetails=${receiverDetails}, offerIdToBundleDataMap=${offerIdToBundleDataMap})"
    }
}
