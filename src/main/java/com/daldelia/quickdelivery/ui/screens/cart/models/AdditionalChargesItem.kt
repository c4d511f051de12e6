/*
 * Describes one extra charge, read by Gson from the amount and charge_id JSON fields, and is
 * serializable.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalChargesItem(@SerializedName(value = "amount")
@Expose
val amount: Double, @SerializedName(value = "charge_id")
@Expose
val chargeId: Int) : Serializable
