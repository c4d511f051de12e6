/*
 * Gson model of a tips-cart reply holding status and message strings plus optional objects under
 * "runnr_tip", "rider_details" and "payment_data", all nullable and defaulting to null so absent
 * JSON keys stay null.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr.RiderDetails

import java.io.Serializable

data class TipsCartResponse(
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("runnr_tip")
    val runnerTip: RunnerTip? = null,
    @Expose
    @SerializedName("rider_details")
    val riderDetails: RiderDetails? = null,
    @Expose
    @SerializedName("payment_data")
    val paymentData: PaymentData? = null
) : Serializable
