/*
 * Builds the Intent that opens PaymentsActivity on the direct polling page. It packs an InitModel
 * and the transaction's polling data into a Bundle that is sent as page data.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.DirectPollingFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.InitModel

/**
 * Opens the payments page on its direct polling step: the verification screen polls the
 * transaction (init_model) while it shows the polling data's texts and timer.
 */
class DirectPollingHandlerImpl : DirectPollingFlowHandler {
    override fun buildDirectPollingIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {
        // A null track id or message becomes an empty string. The third and fourth arguments are
        // fixed for this flow, and the back dialog is passed as the transaction sends it.
        val initModel = InitModel(
            makePaymentTransaction.trackId ?: "",
            makePaymentTransaction.message ?: "",
            false,
            "",
            makePaymentTransaction.backButtonDialogData
        )
        val bundle = Bundle().apply {
            putSerializable("init_model", initModel)
            putSerializable("polling_data", makePaymentTransaction.pollingData)
        }
        // The track id and back dialog go both into page data and onto the Intent, so the activity
        // can read them without opening the bundle.
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_direct_polling")
            putExtra("page_data", bundle)
            putExtra("track_id", makePaymentTransaction.trackId)
            // "direct_polling" is used only when the transaction carries no flow type.
            putExtra("flow_type", makePaymentTransaction.flowType ?: "direct_polling")
            putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        }
    }
}
