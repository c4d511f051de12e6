package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the payment payload (a JSON string) that describes a payment with the chosen instrument;
 * billingCredentials adds extra fields when present.
 */
interface PaymentInformationHandler {
    fun getPaymentPayload(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        billingCredentials: HashMap<String, String>?
    ): String
}
