package payments.zomato.paymentkit.cancellation

import java.io.Serializable

/**
 * A request to cancel the payment [trackId], with the reason it is cancelled (such as
 * "user_cancellation").
 */
data class CancellationRequest(
    val trackId: String?,
    val reason: String?
) : Serializable {

    /** Same as [reason], as the cancel call sends it. */
    val reasonCode: String?
        get() = reason
}
