/*
 * Gson-mapped pair of optional payment and checkout loader flags; as nullable Booleans, a missing
 * key gives null rather than false.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCheckoutStripSnippetData(
    @Expose @SerializedName("show_payment_loader") val showPaymentLoader: Boolean? = null,
    @Expose @SerializedName("show_checkout_loader") val showCheckoutLoader: Boolean? = null
) : Serializable
