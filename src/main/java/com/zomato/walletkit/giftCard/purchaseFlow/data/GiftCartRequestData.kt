/*
 * Models the gift card cart request, mapped to JSON by Gson through the @SerializedName keys and
 * Serializable for Java object serialization. Every parameter has a default, so an instance can
 * start empty and be filled in later, since every field but source is var; message starts as an
 * empty string, not null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

data class GiftCartRequestData(
    @Expose @SerializedName("amount") var amount: Float? = null,
    @Expose @SerializedName("message") var message: String? = "",
    @Expose @SerializedName("card_id") var cardId: String? = null,
    @Expose @SerializedName("source") val source: String? = null,
    @Expose @SerializedName("voucher_code") var voucherCode: String? = null,
    @Expose @SerializedName("is_voucher_code_applied_now") var isVoucherCodeAppliedNow: Boolean? = null,
    @Expose @SerializedName("location_details") var locationDetails: LocationDetails? = null,
    @Expose
    @SerializedName("payment_details") var paymentDetails: GenericPaymentSdkData? = null,
    @Expose @SerializedName("video_data") var videoData: String?=null
) : Serializable {
    /**
     * Immutable location block sent under location_details and reused by the place-order request;
     * the key location_poi maps to currentPoiId.
     */
    data class LocationDetails(
        @Expose @SerializedName("city_id") val cityId: Int? = null,
        @Expose @SerializedName("country_id") val countryId: Int? = null,
        @Expose @SerializedName("location_poi") val currentPoiId: String? = null,
        @Expose @SerializedName("cell_id") val cellId: Long? = null,
    ) : Serializable
}
