package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult

/**
 * Payments of nothing left to pay: their request params and whether one may go ahead.
 */
interface ZeroAmountHandler {
    fun buildZeroAmountParams(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>

    fun validateZeroAmount(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): EligibilityResult
}
