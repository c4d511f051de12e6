package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The order summary of the order details page: order id, payment, delivery address and the time
 * the order was placed, each shown as one label/value row.
 */
data class BType211Data(
        @Expose @SerializedName("order_id") val orderId: String? = null,
        @Expose @SerializedName("payment_info") val paymentInfo: String? = null,
        @Expose @SerializedName("order_deliver_address") val orderDeliverAddress: String? = null,
        @Expose @SerializedName("order_placed_time") val orderPlacedTime: String? = null,
) : BaseWidgetData()
