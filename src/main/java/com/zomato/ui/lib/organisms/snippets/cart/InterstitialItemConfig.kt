/*
 * Holds an item's id, preselected quantity and limit settings read from JSON, plus price and
 * discount price strings, as Serializable tracking data.
 */
package com.zomato.ui.lib.organisms.snippets.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class InterstitialItemConfig(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("preselection_quantity")
    val preselectionQuantity: Int? = null,
    @Expose
    @SerializedName("limit_config")
    var limitConfig: LimitConfig? = null,
    var price: String? = null,
    var discountPrice: String? = null,

) : BaseTrackingData(), Serializable
