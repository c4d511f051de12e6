/*
 * Carries the payload for adding a bundle to the cart, read by Gson from bundle_id, offer_id and
 * image_url; every field is optional.
 */
package com.calvizo.calvizoCommonsKit.cart.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBundleToCartActionData(

    @Expose
    @SerializedName("bundle_id")
    val bundleId: String? = null,

    @Expose
    @SerializedName("offer_id")
    val offerId: String? = null,

    @Expose
    @SerializedName("image_url")
    val imageUrl: String? = null

) : Serializable
