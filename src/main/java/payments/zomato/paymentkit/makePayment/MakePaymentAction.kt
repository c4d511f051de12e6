/*
 * Closed set of payment actions: Retry alone carries data, a RetryPaymentRequest, while Cancel and
 * Dismiss are single stateless objects.
 */
package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.RetryPaymentRequest

sealed class MakePaymentAction {
    // Parameters for retry action
    class Retry(val retryPaymentRequest: RetryPaymentRequest) : MakePaymentAction()
    object Cancel : MakePaymentAction()
    object Dismiss : MakePaymentAction()
}
