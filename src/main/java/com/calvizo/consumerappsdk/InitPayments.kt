package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.utils.PaymentSdkCommunicatorImpl
import com.calvizo.consumerappsdk.utils.PaymentsCommunicatorImpl
import payments.zomato.paymentkit.PaymentSdk

internal suspend fun BaseConsumerApplication.initPayments() {
    // Only registers the communicators; the step has no other setup.
    PaymentSdk.communicator = PaymentSdkCommunicatorImpl()
    PaymentSdk.paymentsCommunicator = PaymentsCommunicatorImpl()
}
