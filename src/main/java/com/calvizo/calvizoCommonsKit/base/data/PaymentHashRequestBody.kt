/*
 * Forms a request body whose cart id and payment info are required, while the other fields have
 * defaults. Gson writes each field under its snake_case key.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentHashRequestBody(
    @Expose
    @SerializedName("cart_id")
    val cartId: String,
    @Expose
    @SerializedName("payment_info_data")
    val paymentInfoData: PaymentInfoData,
    @Expose
    @SerializedName("pay_before_delivery")
    val payBeforeDelivery: Boolean = false,
    @Expose
    @SerializedName("payment_initiator")
    val paymentInitiator: String = "",
    @Expose
    @SerializedName("cart_type")
    val cartType: String? = null,
) : Serializable {
    /**
     * This constructor wraps paymentType and paymentMethodType in a PaymentInfoData before
     * delegating, so callers need not build one. For example, ("c1", 1, "card") yields
     * payBeforeDelivery false and cartType null.
     */
    constructor(
        cartId: String,
        paymentType: Int,
        paymentMethodType: String,
        payBeforeDelivery: Boolean = false,
        paymentInitiator: String = "",
        cartType: String? = null,
    ) : this(cartId, PaymentInfoData(paymentType, paymentMethodType), payBeforeDelivery, paymentInitiator, cartType)
}
