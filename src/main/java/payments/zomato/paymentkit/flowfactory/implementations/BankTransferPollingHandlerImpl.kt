package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.BankTransferPollingFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM

/**
 * Opens the payments page on its bank transfer step: the verification screen shows the virtual
 * account to pay into and polls the transaction until the transfer arrives or the account expires.
 */
class BankTransferPollingHandlerImpl : BankTransferPollingFlowHandler {
    override fun buildBankTransferIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {
        // Missing details give an empty account, which the screen shows as empty text with an
        // expired timer.
        val initModel = BankVerificationIM.createFromTransferDetails(
            makePaymentTransaction.trackId ?: "",
            makePaymentTransaction.message ?: "",
            makePaymentTransaction.bankImageUrl ?: "",
            makePaymentTransaction.bankTransferDetails ?: BankTransferDetails(),
            makePaymentTransaction.landingPageUrl ?: ""
        )
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_bank_transfer_polling")
            putExtra("page_data", initModel)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("flow_type", makePaymentTransaction.flowType ?: "bank_transfer")
            putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        }
    }
}
