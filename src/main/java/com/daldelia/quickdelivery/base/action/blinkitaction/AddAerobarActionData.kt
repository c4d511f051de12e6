/*
 * Holds parsed order details for an add-aerobar action. The type getter has no backing field, so
 * it is constant and never goes into or comes out of JSON.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.customViews.aerobar.CrystalAerobarProvider
import java.io.Serializable

data class AddAerobarActionData(
    @Expose @SerializedName("order_details") val orderDetails: List<CrystalAerobarProvider.OrderDetails>? = null
) : Serializable {

    val type: String
        get() = "add_aerobar"

}
