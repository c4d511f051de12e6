/*
 * Models one product's customisation: default and current product details, plus default, selected
 * and add-on option sets, all java.io-serializable. The nested details type maps JSON fields
 * through Gson annotations, and the companion builds the string key that state lookups use.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state

import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null or an empty set, so ProductCustomisationState() is a blank state.
 */
data class ProductCustomisationState(
        val defaultProductDetails: ProductDetails? = null,
        val productDetails: ProductDetails? = null,
        val defaultCustomisation: Set<CustomisationOption> = setOf(),
        val selectedCustomisation: Set<CustomisationOption> = setOf(),
        val addOnsCustomisationOptions: Set<CustomisationOption> = setOf(),
) : Serializable {

    data class ProductDetails(
            @Expose
            @SerializedName("product_id")
            val productId: Int? = null,

            @Expose
            @SerializedName("is_customisable")
            val isCustomisable: Boolean? = null,

            @Expose
            @SerializedName("price")
            val price: Double? = null,

            @Expose
            @SerializedName("mrp")
            val mrp: Double? = null,

            @Expose
            @SerializedName("bundle_offer_id")
            val bundleOfferId: String? = null,
    ) : Serializable
    companion object StateKeys {
        const val TYPE: String = "CUSTOMISATION_STATE"

        // Store key for a product's state; the bare type is used when no id is given
        fun buildStateKey(integer: Int?): String {
            // For example, 42 gives "CUSTOMISATION_STATE_42", while null gives
            // "CUSTOMISATION_STATE", which all id-less products share.
            return integer?.let {
                "${TYPE}_$integer"
            } ?: TYPE
        }
    }
}
