/*
 * Gson page model for order tracking that extends BasePageResponse with widgets, order identity,
 * actions, payment details, layout and subscribers; because every constructor parameter has a
 * default, Gson keeps that default for any absent key.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.calvizo.calvizoCommonsKit.models.base.PageLayoutConfig
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class TrackOrderWidgetsResponse(
    @SerializedName("objects")
    @Expose
    val objects: List<WidgetModel<BaseWidgetData>>? = null,

    @SerializedName("refresh_interval")
    @Expose
    val refresh_interval: Long? = null,

    @SerializedName("order_id")
    @Expose
    val orderId: Int? = null,

    @SerializedName("external_order_id")
    @Expose
    val externalOrderId: String? = null,

    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null,

    @SerializedName("order_details")
    @Expose
    val orderDetails: QdOrderDetails? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: PageLayoutConfig? = null,

    @SerializedName("subscribers")
    @Expose
    val subscribers: LinkedHashMap<String, SubscriberMap>? = LinkedHashMap()

) : BasePageResponse()
