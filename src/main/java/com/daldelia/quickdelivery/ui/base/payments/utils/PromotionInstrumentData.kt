/*
 * Holds a promotion-based payment choice as a serializable PaymentInstrumentInfo, adding the SDK
 * data, selected promotion codes and pending and failure actions; the online payments type
 * defaults to ALL.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

data class PromotionInstrumentData(
    val sdkData: String,
    override val creditsUsed: String,
    override val additionalParams: String?,
    override val payableAmount: Float,
    override val identifier: String,
    override val instrument: PaymentInstrument?,
    override val onlinePaymentsType: OnlinePaymentsType = OnlinePaymentsType.ALL,
    override val serviceType: String,
    val selectedPromotionCodes: List<String>? = null,
    override val successActions: List<ActionItemData>? = null,
    val onPendingActions: List<ActionItemData>? = null,
    val failureActions: List<ActionItemData>? = null
) : PaymentInstrumentInfo, Serializable {
    /**
     * Computed on each read with no backing field, so it is not serialized; 45.5f reads "₹45.50".
     */
    override val payableAmountInString: String
        get() = PaymentRequestUtils.run { payableAmount.formatRupees() }
}
