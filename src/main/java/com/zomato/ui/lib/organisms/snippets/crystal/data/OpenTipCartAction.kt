/*
 * Holds the data for an action that opens a tip cart: seven values that Gson reads by JSON key,
 * plus four mutable fields with no JSON name that are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class OpenTipCartAction(
    @Expose
    @SerializedName("amount") val amount: Double? = null,
    @Expose
    @SerializedName("default_tip_flag") val defaultTipFlag: Boolean? = null,
    @Expose
    @SerializedName("is_custom_tip") val isCustomTip: Boolean? = null,
    @Expose
    @SerializedName("source") var source: String? = null,
    @Expose
    @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose
    @SerializedName("v18_flow") var isV18Flow: Boolean? = null,
    @Expose
    @SerializedName("order_id") var orderID: String? = null,
    var resId: Int? = null,
    var orderStatus: String? = null,
    var mostTippedAmount: Double? = 0.0,
    var isMostTippedAmount: Boolean? = false
) : Serializable {
    /**
     * Lists all eleven properties in declaration order, so a new property has to be added to this
     * string by hand.
     */
    override fun toString(): String {
        return "OpenTipCartAction(amount=$amount, defaultTipFlag=$defaultTipFlag, isCustomTip=$isCustomTip, " +
            "source=$source, bgColor=$bgColor, isV18Flow=$isV18Flow, orderID=$orderID, resId=$resId, orderStatus=" +
            "$orderStatus, mostTippedAmount=$mostTippedAmount, isMostTippedAmount=$isMostTippedAmount)"
    }
}
