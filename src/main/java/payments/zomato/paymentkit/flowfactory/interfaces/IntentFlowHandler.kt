package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the intent of the "upi" and "intent_flow" flows, which complete the payment in another
 * app named by the transaction.
 */
interface IntentFlowHandler {
    fun buildIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent
}
