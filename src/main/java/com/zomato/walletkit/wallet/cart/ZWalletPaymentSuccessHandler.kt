package com.zomato.walletkit.wallet.cart

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo

/**
 * Ends the wallet cart once its payment succeeds, through [finishActivity] with a success result.
 */
class ZWalletPaymentSuccessHandler(private val finishActivity: (Boolean) -> Unit) {

    /**
     * Any success value, including a poll answer without details, finishes the screen with RESULT_OK.
     */
    fun onPaymentSuccessful(info: PaymentFailureInfo?) {
        finishActivity(true)
    }
}
