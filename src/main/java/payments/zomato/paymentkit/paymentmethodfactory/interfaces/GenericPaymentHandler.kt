package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult

/**
 * Payment methods of no dedicated kind: whether one may go ahead, their instrument and request
 * params.
 */
interface GenericPaymentHandler {
    fun validateGenericPayment(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): EligibilityResult

    fun fromSubtype(generic: Subtype): PaymentInstrument

    fun buildGenericRequestParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
