package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What a payment learns once its order is made: the order id, the payments hash that signs it
 * and the server's payment config params.
 */
data class PostOrderPaymentRequest(
    val orderId: String,
    val paymentsHash: String,
    val paymentsConfigParams: String? = null
) : Serializable
