package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.utils.PaymentSdkCommunicatorImpl
import payments.zomato.paymentkit.PaymentSdk

internal suspend fun BaseConsumerApplication.initPayments() {
    // Only registers the communicator; the step has no other setup.
    PaymentSdk.communicator = PaymentSdkCommunicatorImpl()
}
