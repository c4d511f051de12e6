/*
 * Payment request body that Gson writes under snake_case keys, pairing required payment info with
 * optional entity and amount fields; Serializable lets it travel through Java serialization.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericPaymentHashRequestBody(
    @SerializedName("payment_info_data")
    @Expose
    val paymentInfoData: PaymentInfoData,
    @SerializedName("entity_type")
    @Expose
    val entityType: String? = null,
    @SerializedName("entity_id")
    @Expose
    val entityId: Int? = null,
    @SerializedName("amount")
    @Expose
    val amount: Int? = null
) : Serializable {
    /**
     * Builds the PaymentInfoData from instrument and method type, and takes entityId before
     * entityType, the reverse of the primary constructor, so positional callers must match this
     * order.
     */
    constructor(
        paymentInstrument: Int,
        paymentMethodType: String,
        entityId: Int?,
        entityType: String?,
        amount: Int?
    ) : this(PaymentInfoData(paymentInstrument, paymentMethodType), entityType, entityId, amount)
}
