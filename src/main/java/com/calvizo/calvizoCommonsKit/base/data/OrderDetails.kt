/*
 * Describes an order read from JSON, with cart, tab and order identifiers, status, order type,
 * resId, PollingData from the payment kit, postback parameters, flags for showing the summary and
 * post-order review, business type, address id and bill total. Every property is nullable with a
 * null default, so a missing key leaves it null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.upicollect.dto.model.PollingData

/**
 * crystalAddressId is filled from the key address_id, not a key matching its name; cart and tab
 * ids are strings while resId, orderId and crystalAddressId are Int, and billTotal is a Float.
 */
data class OrderDetails(
    @SerializedName("cart_id")
    @Expose
    val cartId: String? = null,
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("status")
    @Expose
    val status: OrderStatus? = null,
    @SerializedName("order_type")
    @Expose
    val orderType: String? = null,
    @SerializedName("res_id")
    @Expose
    val resId: Int? = null,
    @SerializedName("polling_data")
    @Expose
    val pollingData: PollingData? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("show_order_summary")
    @Expose
    val showOrderSummary: Boolean? = null,
    @SerializedName("business_type")
    @Expose
    val businessType: BusinessType? = null,
    @SerializedName("is_post_order_review_enabled")
    @Expose
    val isPostOrderReviewEnabled: Boolean? = null,
    @SerializedName("address_id")
    @Expose
    val crystalAddressId: Int? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: Int? = null,
    @SerializedName("bill_total")
    @Expose
    val billTotal: Float? = null,
) : Serializable
