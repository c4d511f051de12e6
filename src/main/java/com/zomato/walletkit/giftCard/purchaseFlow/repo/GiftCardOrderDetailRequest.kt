/*
 * Request body for order-summary calls; retryCount and source default to null, and the
 * callback-based fetch leaves retryCount null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCardOrderDetailRequest(
    @SerializedName("order_id") @Expose val orderId: String?,
    @SerializedName("retry_count") @Expose val retryCount: Int? = null,
    @SerializedName("source") @Expose val source: String? = null
) : Serializable {}
