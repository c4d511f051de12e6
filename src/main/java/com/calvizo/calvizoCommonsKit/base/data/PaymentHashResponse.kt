/*
 * Gson-mapped, Serializable payment hash response: the outer wrapper holds one nested meta object,
 * which bundles the cart and order identifiers, the payment hash, the payment configuration and
 * two optional values.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentHashResponse(
    @Expose @SerializedName("zomato_payment_hash_meta") val zomatoPaymentHashMeta: PaymentHashMeta,
) : Serializable {
    /**
     * The last two properties are nullable, so they stay null when the JSON omits their keys.
     */
    data class PaymentHashMeta(
        @Expose @SerializedName("cart_id") val cartId: Number,
        @Expose @SerializedName("payment_hash") val paymentsHash: String,
        @Expose @SerializedName("order_id") val orderId: String,
        @Expose @SerializedName("payments_info") val paymentConfigInfo: PaymentConfigInfo,
        @Expose @SerializedName("skip_payment_client_request") val skipPaymentClientRequest: Boolean? = null,
        @Expose @SerializedName("payable_amount") val payableAmount: Float? = null
    ) : Serializable
}
