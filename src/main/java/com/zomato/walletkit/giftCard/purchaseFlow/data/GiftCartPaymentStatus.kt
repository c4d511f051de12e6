/*
 * Wraps a payment status reply under the JSON key response, which Gson leaves null when that key
 * is absent.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCartPaymentStatus(
    @Expose
    @SerializedName("response")
    val response: GiftCartPaymentStatusResponse? = null
): Serializable
