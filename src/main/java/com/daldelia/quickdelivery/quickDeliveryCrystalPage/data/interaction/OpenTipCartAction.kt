/*
 * Holds tip values Gson reads from the named JSON keys; each field defaults to null, so an absent
 * key leaves it null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenTipCartAction(
    @SerializedName("amount")
    @Expose
    val amount: Double? = null,
    @SerializedName("default_tip_flag")
    @Expose
    val defaultTipFlag: Boolean? = null,
    @SerializedName("is_custom_tip")
    @Expose
    val isCustomTip: Boolean? = null
) : Serializable
