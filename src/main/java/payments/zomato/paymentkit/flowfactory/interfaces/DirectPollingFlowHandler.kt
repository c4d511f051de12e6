package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Builds the intent of the "direct_polling" flow, which waits on a screen while the payment's
 * status is polled.
 */
interface DirectPollingFlowHandler {
    fun buildDirectPollingIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent
}
