package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.WalletInvokeFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Opens the payments page on its wallet invoke step, which opens the wallet (the app's own money
 * wallet, or Paytm) named by the transaction's wallet invoke data.
 */
class WalletInvokeHandlerImpl : WalletInvokeFlowHandler {
    override fun buildWalletAppIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_wallet_invoke")
            putExtra("page_data", makePaymentTransaction.walletInvokeFlowData)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("flow_type", makePaymentTransaction.flowType ?: "wallet_app_invoke")
            putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        }
    }
}
