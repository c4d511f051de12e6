/*
 * Holds the chosen payment method's id and type plus extra payment data, each mapped by Gson to a
 * snake_case JSON key.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCartPaymentInfo(
    @Expose
    @SerializedName("method_id")
    var paymentMethodId: String? = null,
    @Expose
    @SerializedName("method_type")
    var paymentMethodType: String? = null,
    @Expose
    @SerializedName("payment_info_data")
    var paymentInfoData: String? = null
): Serializable
