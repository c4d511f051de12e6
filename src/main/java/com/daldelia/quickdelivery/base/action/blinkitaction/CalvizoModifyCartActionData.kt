/*
 * Pairs an optional cart payload with an optional subtype for a modify-cart action. Both are null
 * when the JSON omits them, while the type tag is fixed.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalvizoModifyCartActionData(
    @Expose @SerializedName("payload") val payload: CartDBPayloadData? = null,
    @Expose @SerializedName("subtype") val subtype: String? = null
) : Serializable {
    val type: String
        get() = "modify_cart"
}
