/*
 * Holds the id and offer_id pair parsed by Gson; a field stays null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BundleData(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("offer_id")
    val offerId: String? = null
) : Serializable
