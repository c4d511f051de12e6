/*
 * Carries an order id, read from the order_id JSON key as a nullable string.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitAlternateContactActionData(
    @Expose @SerializedName("order_id") val orderId: String? = null
) : Serializable
