package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * A payment to retry: the tracking id of the failed transaction and the message it failed with.
 */
data class RetryPaymentRequest(
    val trackId: String?,
    val message: String?
) : Serializable
