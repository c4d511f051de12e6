/*
 * Gson model nesting a ServiceabilityStatus under serviceability_status; the status stays null
 * when that key is absent.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Shipment(
        @Expose @SerializedName("serviceability_status") val serviceabilityStatus: ServiceabilityStatus? = null
) : Serializable
