package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Builds the intent of the "bank_transfer" flow, which shows the virtual account to pay into and
 * polls until the money arrives.
 */
interface BankTransferPollingFlowHandler {
    fun buildBankTransferIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent
}
