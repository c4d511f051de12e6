package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.app.Activity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult

/**
 * Decides whether a payment may go ahead with the chosen instrument, or which screen (a CVV
 * entry, a wallet recharge, ...) has to come first.
 */
interface EligibilityForPaymentHandler {
    fun resolveEligibility(
        context: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityResult
}
