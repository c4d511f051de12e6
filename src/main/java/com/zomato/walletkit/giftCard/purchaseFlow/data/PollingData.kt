package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Tells the order summary screen to poll again: after interval seconds, while retryCount stays
 * above zero.
 */
data class PollingData(
    @Expose
    @SerializedName("interval")
    val interval: Int? = null,
    @Expose
    @SerializedName("retry_count")
    val retryCount: Int? = null
) : Serializable
