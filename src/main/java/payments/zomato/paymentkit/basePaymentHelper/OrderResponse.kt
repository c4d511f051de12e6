package payments.zomato.paymentkit.basePaymentHelper

/**
 * The host's answer to placing an order, as the payment helper reads it: whether it succeeded,
 * the order id and payments hash the payment needs, and what to show when it failed.
 */
interface OrderResponse {
    val status: String?
    val message: String?
    val orderID: String?
    val paymentHash: String?
    val paymentFailureData: CartPaymentFailureData?
    val paymentsConfigParams: String?
}
