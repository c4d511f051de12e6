/*
 * Holds payment option settings that Gson reads from JSON, with each field mapped to a snake_case
 * key. A nested type carries the promo details, and both types are Serializable so they can be
 * passed as whole objects.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A key missing from the
 * JSON therefore keeps its default, which is null or false for shouldRefreshCart.
 */
data class PaymentOptionDetails(

        @SerializedName(value = "reset_payment_method")
        @Expose
        val resetInstrument: Boolean? = null,

        @SerializedName(value = "service_type")
        @Expose
        val serviceType: String? = null,

        @SerializedName(value = "promo_details")
        @Expose
        val paymentPromoDetail: PaymentPromoData? = null,

        @SerializedName(value = "should_refresh_cart")
        @Expose
        val shouldRefreshCart: Boolean = false,

        @SerializedName(value = "additional_params")
        @Expose
        val additionalParams:String? = null,

        @SerializedName(value = "disable_retry_payment")
        @Expose
        val disableRetryPayment:Boolean? = null,

        @SerializedName(value = "payments_config_params")
        @Expose
        val paymentsConfigParams:String? = null,

        @SerializedName(value = "credits_used")
        @Expose
        val creditsUsed:Float? = null

): Serializable {
    /**
     * Holds the promo data nested under promo_details; sharePromoDetailsWithSdk stays false unless
     * the JSON sets it.
     */
    data class PaymentPromoData(
            @SerializedName(value = "share_promo_details_with_sdk")
            @Expose
            val sharePromoDetailsWithSdk: Boolean = false,

            @SerializedName(value = "promo_code")
            @Expose
            val promoCode: String? = null
    ) : Serializable
}
