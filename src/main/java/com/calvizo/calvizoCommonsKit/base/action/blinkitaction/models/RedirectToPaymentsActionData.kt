/*
 * A Gson model for redirecting to payments that carries the payment hash meta, the chosen payment
 * option details and an address. Each field is nullable and defaults to null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.PaymentHashResponse
import com.calvizo.calvizoCommonsKit.base.data.PaymentOptionDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two payment fields are var and can be filled in after construction. The address stays fixed.
 */
data class RedirectToPaymentsActionData(
    @SerializedName("zomato_payment_hash_meta") @Expose var zomatoPaymentHashMeta: PaymentHashResponse.PaymentHashMeta? = null,
    @SerializedName("payment_option_details") @Expose var paymentOptionDetails: PaymentOptionDetails? = null,
    @SerializedName("address") @Expose val address: Address? = null
) : Serializable
