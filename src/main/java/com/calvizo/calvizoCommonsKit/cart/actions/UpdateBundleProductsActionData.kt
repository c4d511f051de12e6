/*
 * Holds the optional bundle and offer ids, read by Gson from bundle_id and offer_id, for updating
 * a bundle's products.
 */
package com.calvizo.calvizoCommonsKit.cart.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateBundleProductsActionData(

    @Expose
    @SerializedName("bundle_id")
    val bundleId: String? = null,

    @Expose
    @SerializedName("offer_id")
    val offerId: String? = null

) : Serializable
