package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/**
 * Outcome of a payment verification (polling) screen, handed back to the payments screen in the
 * result intent: whether the payment went through, the last message of the server, and the
 * payment it is about.
 */
data class PaymentVerificationCommModel(
    val isSuccess: Boolean,
    val message: String? = null,
    val trackId: String? = null,
    val landingPageUrl: String? = null,
    /** The verification ran out of time before the payment reached a final state. */
    val isTimedOut: Boolean = false,
    /** The user left the verification screen by cancelling the transaction. */
    val userManuallyCancelled: Boolean = false,
) : Serializable
