package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

/**
 * The payment side of a cart screen, combined with [CartView] by [DelegatingCartView]. It
 * declares no members of its own yet; [PaymentViewImpl] is its only implementation.
 */
interface PaymentView
