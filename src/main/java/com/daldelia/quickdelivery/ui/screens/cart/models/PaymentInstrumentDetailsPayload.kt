/*
 * Describes a chosen payment method for JSON under snake_case keys; every field is nullable and
 * defaults to null.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The promo method type has its own key, so it can differ from paymentMethodType; neither is
 * derived from the other.
 */
data class PaymentInstrumentDetailsPayload(
        @SerializedName("payment_method_id")
        @Expose
        val paymentMethodId: Int? = null,

        @Expose
        @SerializedName("payment_method_type")
        val paymentMethodType: String? = null,

        @Expose
        @SerializedName("payment_method_type_for_promo")
        val paymentMethodTypeForPromo: String? = null,

        @Expose
        @SerializedName("card_fingerprint")
        val cardFingerprint: String? = null,

        @Expose
        @SerializedName("card_bin")
        val cardBin: String? = null,


        ) : Serializable
