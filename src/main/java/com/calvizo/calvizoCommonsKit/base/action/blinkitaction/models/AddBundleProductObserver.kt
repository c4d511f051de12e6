/*
 * Holds the offer id read from the "offer_id" JSON key; it stays null when the key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBundleProductObserver(
    @Expose @SerializedName("offer_id") val offerId: String? = null
) : Serializable
