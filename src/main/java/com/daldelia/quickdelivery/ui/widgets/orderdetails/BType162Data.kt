package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One ordered product of the order details page: its image, name, pack size (unit and quantity)
 * and price. Every field may be missing from the payload, so each is nullable.
 */
data class BType162Data(
        @Expose @SerializedName("image") val image: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("unit") val unit: String? = null,
        @Expose @SerializedName("quantity") val quantity: Int? = null,
        @Expose @SerializedName("price") val price: String? = null,
) : BaseWidgetData()
