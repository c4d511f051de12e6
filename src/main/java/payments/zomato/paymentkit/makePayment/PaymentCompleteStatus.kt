/*
 * Four outcome states, stored as PaymentCompleteResult's status.
 */
package payments.zomato.paymentkit.makePayment

enum class PaymentCompleteStatus {
    success,
    failed,
    pending,
    unknown
}
