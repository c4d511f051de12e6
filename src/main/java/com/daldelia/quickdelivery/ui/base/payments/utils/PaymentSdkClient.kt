package com.daldelia.quickdelivery.ui.base.payments.utils

/**
 * The payment SDK client that the payment store keeps per service type: the payments kit helper
 * as this app sets it up, a [CalvizoPaymentClient] (the only kind the store is given).
 */
typealias PaymentSdkClient = CalvizoPaymentClient
