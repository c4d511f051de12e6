/*
 * Gson model of a payment-hash response, mapped from snake_case keys. Only orderId and
 * paymentsHash are declared non-nullable. The entity id, skip flag and nested PaymentsInfo, with
 * its optional country id and service type, may all be null.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericPaymentHashResponse(

    @SerializedName("entity_id")
    @Expose
    val entityId: Int?,

    @SerializedName("order_id")
    @Expose
    val orderId: Int,

    @SerializedName("payments_hash")
    @Expose
    val paymentsHash: String,

    @SerializedName("payments_info")
    @Expose
    val paymentsInfo: PaymentsInfo?,

    @SerializedName("skip_payment_client_request")
    @Expose
    val skipPaymentClientRequest: Boolean?
): Serializable {
    /**
     * This class must stay Serializable, because serializing the outer response also writes this
     * nested object.
     */
    data class PaymentsInfo(
        @SerializedName("country_id")
        @Expose
        val countryId: Int?,

        @SerializedName("service_type")
        @Expose
        val serviceType: String?
    ) : Serializable
}
