/*
 * Describes a server reply to a payment status query: a status and message, a deeplink, polling
 * limits, and actions for success or failure. It implements PaymentFailureInfo through the
 * overridden properties, while paymentSuccessData belongs to this type alone and is its only
 * mutable property.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.wallet.cart.PostPaymentSuccessData

import java.io.Serializable

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo

data class GiftCartPaymentStatusResponse(
    @Expose
    @SerializedName("status")
    override val status: String? = null,
    @Expose
    @SerializedName("message")
    override val message: String? = null,
    @Expose
    @SerializedName("deeplink")
    override val deeplink: String? = null,
    @Expose
    @SerializedName("order_id")
    override val orderID: String? = null,
    @Expose
    @SerializedName("retry_count")
    override val retryCount: Int? = null,
    @Expose
    @SerializedName("poll_interval")
    override val delay: Int? = null,
    @Expose
    @SerializedName("success_action")
    override val successAction: ActionItemData? =null,
    @Expose
    @SerializedName("payment_success_data")
    var paymentSuccessData: PostPaymentSuccessData? = null,
    @Expose
    @SerializedName("payment_failure_data")
    override val paymentFailureData: CartPaymentFailureData? = null,
    @Expose
    @SerializedName("failure_action")
    override val failureAction: ActionItemData? = null
): PaymentFailureInfo, Serializable
