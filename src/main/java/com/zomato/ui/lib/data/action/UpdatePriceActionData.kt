/*
 * Carries a unit price and a prefix text as an ActionData, read from unit_price and prefix.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The JSON key prefix maps to prefixText. Because unitPrice is a nullable Double, a missing price
 * stays null rather than becoming zero.
 */
data class UpdatePriceActionData(
    @Expose @SerializedName("unit_price") val unitPrice: Double? = null,
    @Expose @SerializedName("prefix") val prefixText: String? = null
) : ActionData {
    override fun toString(): String {
        return "UpdatePriceActionData(unitPrice=$unitPrice, prefixText=$prefixText)"
    }
}
