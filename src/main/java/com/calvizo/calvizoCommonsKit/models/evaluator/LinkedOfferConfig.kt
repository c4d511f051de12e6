/*
 * Gson model pairing an offer id with a state string, both null when absent. Unlike the other
 * models here, it is not Serializable.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkedOfferConfig(
    @Expose
    @SerializedName("offer_id")
    val offerId: String? = null,
    @Expose
    @SerializedName("state")
    val state: String? = null
)
