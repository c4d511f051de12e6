/*
 * Holds an order status payload read by Gson. Each property takes its JSON key from
 * @SerializedName, and @Expose keeps it when Gson handles only exposed fields.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.calvizo.calvizoCommonsKit.models.PollingStateData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson skips Kotlin constructor defaults, so an absent key can leave null even in a non-null
 * property.
 */
data class OrderStatusResponse(
    @SerializedName("refresh_interval")
    @Expose val refreshInterval: Long,

    @SerializedName("timestamp")
    @Expose val timestamp: Long,

    @SerializedName("transaction_id")
    @Expose val transactionId: String,

    @SerializedName("status")
    @Expose val status: String,

    @SerializedName("deeplink")
    @Expose val deeplink: String,

    @SerializedName("order_url")
    @Expose val orderConfirmationUrl: String? = null,

    @SerializedName("ui_data")
    @Expose var uiData: PollingStateData? = null,

) : Serializable
