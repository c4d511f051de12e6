/*
 * Carries the fields sent to ask for a payment's status, each mapped by Gson to a snake_case key.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class  GiftCartPaymentStatusRequest(
    @Expose
    @SerializedName("order_id")
    val orderID: String? = "",
    @Expose
    @SerializedName("service_type")
    val serviceType: String? = "",
    @Expose
    @SerializedName("retry_count")
    val retryCount: Int? = 5,
    @Expose
    @SerializedName("message")
    val message: String? = "",
    @Expose
    @SerializedName("payment_method_name")
    val paymetnMethodName: String? = "",
    @Expose
    @SerializedName("source")
    val source: String? = null
): Serializable
