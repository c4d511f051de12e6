/*
 * Callback through which a caller receives a MakePaymentWithRetryCompleteInfo outcome.
 */
package payments.zomato.paymentkit.makePayment

interface MakePaymentListener {
    fun onResult(info: MakePaymentWithRetryCompleteInfo)
}
