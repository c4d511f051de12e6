/*
 * Holds one customised cart selection as nullable Gson-mapped fields: a set of chosen options, a
 * quantity, an unavailable quantity and bundle data grouped by offer id. Equality and hashing
 * cover all four fields, but option matching inside the set uses CustomisationOption's narrower
 * equality.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Customisation(
    @SerializedName("options") @Expose
    var options: Set<CustomisationOption>? = null,

    @SerializedName("quantity") @Expose
    var quantity: Int? = null,

    @SerializedName("unavailable_quantity") @Expose
    val unavailableQuantity: Int? = null,

    @SerializedName("offer_id_to_bundle_data_map") @Expose
    var offerIdToBundleDataMap: Map<String, List<ProductBundleData>>? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Customisation) return false

        // Set equality goes through CustomisationOption's equals and hashCode, so options that
        // differ only in name, price, mrp or type still match.
        if (options != other.options) return false
        if (quantity != other.quantity) return false
        if (unavailableQuantity != other.unavailableQuantity) return false
        if (offerIdToBundleDataMap != other.offerIdToBundleDataMap) return false

        return true
    }

    override fun hashCode(): Int {
        // Options and quantity are var and feed this hash, so changing them while the object sits
        // in a hashed collection breaks lookup.
        var result = options?.hashCode() ?: 0
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (unavailableQuantity?.hashCode() ?: 0)
        result = 31 * result + (offerIdToBundleDataMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Customisation(options=$options, quantity=$quantity, unavailableQuantity=$unavailableQuantity, offerIdToBundleDataMap=$offerIdToBundleDataMap)"
    }
}
