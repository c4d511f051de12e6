/*
 * Order status returned for a transaction, read by Gson from the snake_case keys. It is
 * Serializable, so the whole object can travel in a Bundle or Intent extra.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericOrderStatusResponse(

    @SerializedName("refresh_interval")
    @Expose
    val refreshInterval: Long,

    @SerializedName("txn_id")
    @Expose
    val transactionId: String,

    @SerializedName("status")
    @Expose
    val status: String
): Serializable
