/*
 * Per-identifier payment record kept in PaymentState.dataMap; a new one starts at NOT_ATTEMPTED.
 */
package com.daldelia.quickdelivery.service.store.payment.state

import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import java.io.Serializable

data class PaymentDataContainer(
    var currentActionState: PaymentActionState = PaymentActionState.NOT_ATTEMPTED,
    var paymentsOrderId: String = ""
) : Serializable
