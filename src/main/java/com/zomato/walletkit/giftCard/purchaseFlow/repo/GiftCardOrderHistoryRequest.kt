/*
 * Request body for order-history calls, serialized by Gson under snake_case keys.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCardOrderHistoryRequest(
    @SerializedName("fresh_call") @Expose val freshCall: Int?,
    @SerializedName("postback_data") @Expose val postBackParams: String? = "",
    @SerializedName("source") @Expose val source: String? = null
) : Serializable {}
