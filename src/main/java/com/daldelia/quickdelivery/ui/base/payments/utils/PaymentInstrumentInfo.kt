/*
 * Describes a chosen payment instrument with its amount, credits, flags and actions, and derives
 * the request that sets the default payment method. That request is rebuilt on every read,
 * fetching the contact number anew each time.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

interface PaymentInstrumentInfo {
    /**
     * Sent through Float.toString(), so 250f reaches the request as "250.0".
     */
    val payableAmount: Float
    val payableAmountInString: String
    val creditsUsed: String
    val identifier: String
    /**
     * When null, the default request's method id, type and subtype are all null.
     */
    val instrument: PaymentInstrument?
    val additionalParams: String?
    val onlinePaymentsType: OnlinePaymentsType
    val serviceType: String
    val successActions: List<ActionItemData>?

    /**
     * Builds the default payment instrument request [DefaultPaymentMethodRequest]
     * from this instrument's details.
     */
    val defaultInstrumentRequestPayload: DefaultPaymentMethodRequest
        get() = DefaultPaymentMethodRequest(
            amount = payableAmount.toString(),
            onlinePaymentsFlag = onlinePaymentsType.value,
            phone = ContactHelper.getContactDetails().contactNumber,
            paymentMethodType = this.instrument?.paymentMethodType,
            creditsUsed = creditsUsed,
            additionalParams = additionalParams,
            paymentMethodId = this.instrument?.paymentMethodId,
            paymentMethodSubtype = this.instrument?.paymentMethodSubtype
        )
}
