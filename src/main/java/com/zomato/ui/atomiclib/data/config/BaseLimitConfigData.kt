package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The limits of a stepper: the least and most it may hold, and what a tap beyond the limit does.
 */
open class BaseLimitConfigData(
    @SerializedName("min_quantity")
    @Expose
    val minQuantity: Int? = null,
    @SerializedName("max_quantity")
    @Expose
    val maxQuantity: Int? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
