/*
 * Gson model for a toast with a message and a total amount; either key may be absent and then
 * stays null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowRemainingCartAmountToastData(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("total_amount") val totalAmount: Int? = null): Serializable
