/*
 * Gson model for the is_checkout_disabled flag; it stays null when the JSON omits that field.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceabilityStatus(
    @Expose @SerializedName("is_checkout_disabled") val isCheckoutDisabled: Boolean? = null
): Serializable
