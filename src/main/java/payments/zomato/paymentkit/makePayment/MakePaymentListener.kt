package payments.zomato.paymentkit.makePayment

/**
 * Receives one MakePaymentWithRetryCompleteInfo per reported outcome.
 */
internal interface MakePaymentListener {
    fun onResult(info: MakePaymentWithRetryCompleteInfo)
}
