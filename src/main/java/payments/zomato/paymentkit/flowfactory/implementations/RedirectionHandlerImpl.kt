/*
 * Builds the PaymentsActivity Intent for a redirection flow, such as card verification through a
 * checkout page. Order, transaction, URL and amount fields, a localized title and the flow flags
 * are packed into one Bundle. That Bundle is sent as "page_data" with the "page_redirection"
 * handle, the same pattern the other handlers use.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.flowfactory.interfaces.RedirectionFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class RedirectionHandlerImpl : RedirectionFlowHandler {
    override fun buildRedirectionIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
       paymentRequest:  PaymentRequest
    ): Intent {
        val bundle = Bundle().apply {
            putString("order_id", paymentRequest.orderId)
            putString("track_id", makePaymentTransaction.trackId)
            putString("checkout_url", makePaymentTransaction.checkoutUrl)
            putString("response_url", makePaymentTransaction.responseUrl)
            putString("amount",paymentRequest.transactionAmount)
            putString("title", context.resources.getString(R.string.renamedpayment_card_verification))
            // A null isNoCvvFlow on the request is stored as false, so the page always finds a
            // boolean.
            putBoolean("is_no_cvv_flow", paymentRequest.isNoCvvFlow ?: false)
            putSerializable("autofill_data", makePaymentTransaction.autofillData)
            putSerializable("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        }
        val intent = Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_redirection")
            putExtra("page_data", bundle)
            // track_id is set both inside the bundle and as a top-level extra, so it can be read
            // without unpacking page_data.
            putExtra("track_id", makePaymentTransaction.trackId)
        }

        return intent
    }
}
