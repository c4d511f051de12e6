package com.daldelia.quickdelivery.ui.base.payments.utils

import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper

/**
 * The payment SDK client that the payment store keeps per service type: the payments kit helper,
 * as this app's [CalvizoPaymentClient] sets it up.
 */
typealias PaymentSdkClient = PaymentSdkHelper
