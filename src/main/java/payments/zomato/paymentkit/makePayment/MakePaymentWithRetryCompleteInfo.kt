/*
 * Closed set of outcomes of a payment with retry, each a data class so outcomes compare by value.
 * Every case may carry PremiumCheckoutInfo; all but RetryPayment carry an optional trackId.
 */
package payments.zomato.paymentkit.makePayment

import android.content.Intent
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo

sealed class MakePaymentWithRetryCompleteInfo {

    data class Success(val premiumCheckoutInfo: PremiumCheckoutInfo? = null, val trackId: String? = null) : MakePaymentWithRetryCompleteInfo()

    /**
     * Pending alone requires a non-null Intent; every other field defaults to null.
     */
    data class Pending(val intent: Intent,
                       val premiumCheckoutInfo: PremiumCheckoutInfo? = null,
                       val trackId: String? = null) : MakePaymentWithRetryCompleteInfo()

    /**
     * RetryPayment requires its RetryPaymentRequest and has no trackId.
     */
    data class RetryPayment(val retryPaymentRequest: RetryPaymentRequest,
                            val premiumCheckoutInfo: PremiumCheckoutInfo? = null) : MakePaymentWithRetryCompleteInfo()

    data class Unknown(val premiumCheckoutInfo: PremiumCheckoutInfo? = null, val trackId: String? = null) : MakePaymentWithRetryCompleteInfo()
}
