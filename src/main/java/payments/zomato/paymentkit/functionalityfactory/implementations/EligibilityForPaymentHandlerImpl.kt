package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import payments.zomato.paymentkit.functionalityfactory.helpers.CardAndWalletPaymentResolver
import payments.zomato.paymentkit.functionalityfactory.interfaces.EligibilityForPaymentHandler
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult

/**
 * Routes the eligibility question by the amount and the instrument's kind: the resolver hands it
 * to the check of that kind (zero amount, full credits, card, wallet, UPI, ...).
 */
class EligibilityForPaymentHandlerImpl : EligibilityForPaymentHandler {

    override fun resolveEligibility(
        context: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityResult =
        CardAndWalletPaymentResolver(context, paymentRequest, paymentInstrument).resolve() as EligibilityResult
}
