/*
 * Forwards CartView and PaymentView members to the two delegates; subclasses may override.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

open class DelegatingCartView(
    private val delegateCart: CartView,
    delegatePayments: PaymentView
) : CartView by delegateCart, PaymentView by delegatePayments
