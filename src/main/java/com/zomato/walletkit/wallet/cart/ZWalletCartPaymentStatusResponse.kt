/*
 * Models the JSON body of a wallet cart payment status check, which Gson fills through the
 * SerializedName keys. Every field defaults to null, so a key missing from the payload stays null.
 * The class fits into shared payment handling through PaymentFailureInfo and BaseTrackingData, and
 * Serializable lets it pass where Java serialization is needed.
 */
package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo

/**
 * The JSON key poll_interval lands in delay. paymentSuccessData is the only mutable field and the
 * only one that overrides no supertype member.
 */
data class ZWalletCartPaymentStatusResponse(
    @SerializedName("status")
    @Expose
    override val status: String? = null,

    @SerializedName("message")
    @Expose
    override val message: String? = null,

    @SerializedName("deeplink")
    @Expose
    override val deeplink: String? = null,

    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,

    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int? = null,

    @SerializedName("poll_interval")
    @Expose
    override val delay: Int? = null,

    @SerializedName("success_action")
    @Expose
    override val successAction: ActionItemData? = null,

    @SerializedName("payment_success_data")
    @Expose
    var paymentSuccessData: PostPaymentSuccessData? = null,

    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null,

    @SerializedName("failure_action")
    @Expose
    override val failureAction: ActionItemData? = null
) : BaseTrackingData(), PaymentFailureInfo, Serializable
