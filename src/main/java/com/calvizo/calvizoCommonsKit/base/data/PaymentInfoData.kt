/*
 * Serializable Gson model pairing a payment method's numeric id with its type string, read from
 * the snake_case JSON keys.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInfoData(
    @Expose @SerializedName("payment_method_id") val paymentMethodId: Int,
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String,
) : Serializable
