/*
 * Pairs an SDK client with its state in PaymentState.sdkMap by service type; the client starts
 * null and the state NOT_ATTEMPTED.
 */
package com.daldelia.quickdelivery.service.store.payment.state

import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import java.io.Serializable

data class PaymentsClientHolder(
    var client: PaymentSdkClient? = null,
    var state: PaymentSdkState = PaymentSdkState.NOT_ATTEMPTED
) : Serializable
