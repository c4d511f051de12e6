/*
 * Carries a maximum quantity for an item and an action item tied to that maximum, both read from
 * JSON; maxQuantity stays reassignable.
 */
package com.zomato.ui.lib.organisms.snippets.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LimitConfig(
    @Expose
    @SerializedName("max_quantity")
    var maxQuantity: Int? = null,
    @Expose
    @SerializedName("max_limit_action")
    val maxLimitAction: ActionItemData? = null
) : Serializable
