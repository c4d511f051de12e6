/*
 * Implements PaymentView with nothing of its own; the empty companion permits extensions.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

class PaymentViewImpl : PaymentView {

    companion object
}
