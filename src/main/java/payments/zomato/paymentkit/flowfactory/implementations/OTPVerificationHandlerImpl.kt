package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.OtpVerificationFlowHandler
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Opens the payments page on its OTP verification step, which hands the bundle to the wallet
 * linking screen in OTP mode: that screen goes straight to OTP entry for the transaction, showing
 * the backend's message.
 */
class OTPVerificationHandlerImpl : OtpVerificationFlowHandler {
    override fun buildOtpVerificationIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent {
        val bundle = Bundle().apply {
            putBoolean(LinkWalletActivity.AUTH_TYPE_OTP, true)
            putString("track_id", makePaymentTransaction.trackId)
            putString("otp_message", makePaymentTransaction.message)
        }
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_otp_verification")
            putExtra("page_data", bundle)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("flow_type", makePaymentTransaction.flowType ?: "otp_verification")
            putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
            putExtra("is_premium_checkout", paymentRequest.isPremiumCheckout)
        }
    }
}
