package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.OrderResponse

/**
 * Gson response for placing a gift card order, read through OrderResponse. "payments_hash" maps
 * to paymentHash. failureAction is not an override, so it is reachable only through this concrete
 * type. All fields are nullable and default to null when absent.
 */
data class GiftPlaceOrderResponseData(
    @SerializedName("status")
    @Expose
    override val status: String? = null,

    @SerializedName("message")
    @Expose
    override val message: String? = null,

    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,

    @SerializedName("payments_hash")
    @Expose
    override val paymentHash: String? = null,

    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null,

    @SerializedName("failure_action")
    @Expose
    val failureAction: ActionItemData? = null,

    @SerializedName("payments_config_params")
    @Expose
    override val paymentsConfigParams: String? = null
) : OrderResponse, Serializable
