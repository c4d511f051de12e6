package payments.zomato.paymentkit.paymentszomato.utils

/**
 * Whether a payment may go ahead with the chosen method; when it may not, [intentWithMessage]
 * holds the screen that resolves it (such as a wallet top-up) and the message to show.
 */
open class EligibilityResult(
    val isEligible: Boolean,
    val intentWithMessage: IntentWithMessage? = null
)
