/*
 * Carries the data for starting a payment through PaymentInstrumentInfo, with an optional
 * instrument, promotion codes, country id and outcome action lists; defaulted trailing parameters
 * let callers pass only credits, params, amount, identifier and service type.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

data class PaymentsData(
    override val creditsUsed: String,
    override val additionalParams: String?,
    override val payableAmount: Float,
    override val identifier: String,
    override val serviceType: String,
    override val instrument: PaymentInstrument? = null,
    override val onlinePaymentsType: OnlinePaymentsType = OnlinePaymentsType.ALL,
    val selectedPromotionCodes: List<String>? = null,
    override val successActions: List<ActionItemData>? = null,
    val onPendingActions: List<ActionItemData>? = null,
    val failureActions: List<ActionItemData>? = null,
    val countryId: Int? = null
) : Serializable, PaymentInstrumentInfo {


    /**
     * Derived on each access from payableAmount, not held as a field.
     */
    override val payableAmountInString: String
        get() = PaymentRequestUtils.run { payableAmount.formatRupees() }
}
