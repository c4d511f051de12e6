/*
 * Holds what a payment retry needs: the RetryPaymentRequest payload plus the PaymentInstrumentInfo
 * fields, a required instrument and optional action lists for success, pending and failure
 * outcomes.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

data class PaymentTransactionRetryData constructor(
    val retryRequestPayload: RetryPaymentRequest,
    override val creditsUsed: String,
    override val instrument: PaymentInstrument,
    override val additionalParams: String?,
    override val payableAmount: Float,
    override val identifier: String,
    override val serviceType: String,
    override val onlinePaymentsType: OnlinePaymentsType = OnlinePaymentsType.ALL,
    override val successActions: List<ActionItemData>? = null,
    val onPendingActions: List<ActionItemData>? = null,
    val failureActions: List<ActionItemData>? = null
) : Serializable, PaymentInstrumentInfo {

    /**
     * Recomputed on every read from payableAmount through PaymentRequestUtils.formatRupees; it has
     * no backing field, so it is never serialized and always matches payableAmount.
     */
    override val payableAmountInString: String
        get() = PaymentRequestUtils.run { payableAmount.formatRupees() }
}
