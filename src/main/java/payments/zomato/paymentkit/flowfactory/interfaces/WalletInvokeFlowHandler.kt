package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Builds the intent of the "wallet_app_invoke" flow, which completes the payment in a wallet app.
 */
interface WalletInvokeFlowHandler {
    fun buildWalletAppIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent
}
