/*
 * Serializable payload with one offer id read from "offer_id", left null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveProductBundleOfferData (
    @Expose @SerializedName("offer_id") val offerId: String? = null
): Serializable
