/*
 * Gson-mapped payload naming a product card by its IdentificationData and whether that card is
 * loading, with a fixed type name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

/**
 * isLoading has no default, so Kotlin callers must always pass it, while identificationData may be
 * left null.
 */
data class ProductCardLoadingStateData(
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null,
    @SerializedName("is_loading")
    @Expose
    val isLoading: Boolean
) : Serializable {
    /**
     * Being a function, this constant type name is not part of the serialized fields.
     */
    fun getType() = "set_product_card_loading_state"
}
