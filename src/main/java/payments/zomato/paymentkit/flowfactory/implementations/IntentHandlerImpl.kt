/*
 * Builds the PaymentsActivity Intent for a flow that opens another app, first checking that the
 * target package is installed. The transaction's intent data must carry both a package name and a
 * uri, or the call throws. An installed app gets the app-opening page with the intent data; a
 * missing one is tracked and routed to an "app not present" page. Both branches then add the
 * back-button dialog and the premium-checkout flag.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.flowfactory.interfaces.IntentFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.PaymentTracker

class IntentHandlerImpl : IntentFlowHandler {
    override fun buildIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent {
        val intentData = makePaymentTransaction.intent

        // Empty or null package name or uri counts as missing, so partial data throws rather than
        // building an Intent.
        if(intentData == null || TextUtils.isEmpty(intentData.packageName) || TextUtils.isEmpty(intentData.uri)) {
            throw RuntimeException("[CRASH] intent app opening data not sent")
        } else {
            // The installed check picks the page; both pages are hosted by PaymentsActivity and
            // are told apart by the "handle" extra.
            val intent = if (PaymentUtils.isPackageInstalled(context, intentData.packageName)) {
                Intent(context, PaymentsActivity::class.java).apply {
                    putExtra("handle", "page_intent_app")
                    putExtra("page_data", intentData)
                    putExtra("track_id", makePaymentTransaction.trackId)
                    putExtra("flow_type", makePaymentTransaction.flowType)
                }
            } else {
                PaymentTracker.trackEventWithDefaults("SDKUpiAppNotFound", intentData.packageName)
                Intent(context, PaymentsActivity::class.java).apply {
                    putExtra("handle", "page_intent_app_not_present")
                    // Here page_data is a String, not the intent data object, so the receiving
                    // page reads it by a different type; no space is inserted, giving
                    // "<package>app not present".
                    putExtra("page_data", "${intentData.packageName}app not present")
                }
            }

            // Applied after either branch, so both pages receive these two extras.
            intent.apply {
                putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
                putExtra("is_premium_checkout", paymentRequest.isPremiumCheckout)
            }

            return intent
        }
    }




}
