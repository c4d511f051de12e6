/*
 * Holds everything one online payment transaction needs as a single serializable value: order and
 * payment identifiers, flow flags, the chosen instrument and amount required by
 * PaymentInstrumentInfo, and action lists for success, pending and failure outcomes.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * Only showLoader, creditsUsed, instrument, identifier, payableAmount and serviceType lack
 * defaults and must be passed. The var fields can change after construction, and as a data class
 * those changes also alter equals and hashCode.
 */
data class PaymentTransactionData(

    var paymentHash: String = "",

    var paymentOrderId: String = "",

    var paymentsConfigParams: String = "",

    val showLoader: Boolean,

    var extraEligibilityInfo: HashMap<String, String>? = null,

    val paymentsInProgressData: PaymentsInProgressData? = null,

    val isPayBeforeDelivery: Boolean = false,

    val initiator: String = "",

    val cartType: String = "",

    val transactionalPromoCode: String? = null,

    var isNoCvvFlow: Boolean = false,

    override val creditsUsed: String,

    override val instrument: PaymentInstrument,

    override val identifier: String,

    override var payableAmount: Float,

    override val serviceType: String,

    override val additionalParams: String? = null,

    override val onlinePaymentsType: OnlinePaymentsType = OnlinePaymentsType.NON_COD,

    override val successActions: List<ActionItemData>? = null,

    val onPendingActions: List<ActionItemData>? = null,

    val failureActions: List<ActionItemData>? = null,

    val disableRetryPayment: Boolean? = false

) : Serializable, PaymentInstrumentInfo {

    /**
     * Returns the interface's default implementation unchanged.
     */
    override val defaultInstrumentRequestPayload: DefaultPaymentMethodRequest
        get() = super.defaultInstrumentRequestPayload

    /**
     * Computed on every read, so it follows later changes to payableAmount; formatRupees is an
     * extension brought into scope by PaymentRequestUtils.run.
     */
    override val payableAmountInString: String
        get() = PaymentRequestUtils.run { payableAmount.formatRupees() }
}
