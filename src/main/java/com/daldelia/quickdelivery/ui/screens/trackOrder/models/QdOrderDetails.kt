/*
 * Gson model whose payment_amount key maps to a nullable Float, which is null when the key is
 * absent.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QdOrderDetails(
    @SerializedName("payment_amount")
    @Expose
    val paymentAmount: Float? = null
)
