/*
 * Maps the cancel-order JSON response, and each cancellation reason within it, by its serialized
 * names. The bottom sheet also uses the same reason type to parse its config list.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CancelOrderResponse(
    @SerializedName("order_cancellation_reason_list")
    @Expose
    var orderCancelReasonList: List<OrderCancelReason>? = null
) : BaseWidgetData(), Serializable {
    data class OrderCancelReason(
        @SerializedName("message")
        @Expose
        var message: String? = null,
        @SerializedName("id")
        @Expose
        var id: Int? = 0
    )
}
