/*
 * Builds the Intent that opens PaymentsActivity on the native OTP page. It copies fields of the
 * transaction response and the payment request into one Bundle under fixed keys and sends that
 * Bundle as page data, next to routing extras on the Intent itself. Only the two nullable request
 * booleans and the flow type get defaults.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.NativeOtpFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Opens the payments page on its native OTP step. The bundle carries what the OTP screen reads
 * from its init bundle: the order and transaction, the checkout and response urls (for falling
 * back to the bank page), and the screen's texts and resend/autofill settings.
 */
class NativeOTPHandlerImpl : NativeOtpFlowHandler {
    override fun buildNativeOtpIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent {
        // Strings are put as they are, null included, so a missing url or text reaches the OTP
        // screen as a null value under its key.
        val bundle = Bundle().apply {
            putString("order_id", paymentRequest.orderId)
            putString("track_id", makePaymentTransaction.trackId)
            putString("checkout_url", makePaymentTransaction.checkoutUrl)
            putString("response_url", makePaymentTransaction.responseUrl)
            putString("amount", paymentRequest.transactionAmount)
            putString("native_otp_message", makePaymentTransaction.nativeOtpMessage)
            putString("native_otp_bank_logo", makePaymentTransaction.nativeOtpBankLogo)
            putString("native_otp_footer", makePaymentTransaction.nativeOtpFooter)
            putBoolean("native_otp_show_resend_button", makePaymentTransaction.isNativeOtpShowResendButton)
            putBoolean("native_otp_show_redirection_message", makePaymentTransaction.isNativeOtpShowRedirectionMessage)
            putString("native_otp_bank_name", makePaymentTransaction.nativeOtpBankName)
            putInt("native_otp_max_resend", makePaymentTransaction.nativeOtpMaxResend)
            putInt("native_otp_resend_timer", makePaymentTransaction.nativeOtpResendTimer)
            putString("native_otp_screen_title", makePaymentTransaction.nativeOtpScreenTitle)
            putString("native_otp_button_title", makePaymentTransaction.nativeOtpButtonTitle)
            putString("native_otp_autofill_regex", makePaymentTransaction.nativeOtpAutofillRegex)
            putBoolean("native_otp_should_autofill", makePaymentTransaction.isNativeOtpShouldAutofill)
            // A null isNoCvvFlow is treated as false, since a Bundle boolean cannot hold null.
            putBoolean("is_no_cvv_flow", paymentRequest.isNoCvvFlow ?: false)
            // isPremiumCheckout is stored twice: here as a boolean that defaults to false, and at
            // the end as an Intent extra holding the nullable value itself.
            putBoolean("is_premium_checkout", paymentRequest.isPremiumCheckout ?: false)
            // The back dialog is also stored twice, once inside page data and once on the Intent.
            putSerializable("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        }
        return Intent(context, PaymentsActivity::class.java).apply {
            // The handle picks the native OTP page, and "native_otp" is used only when the
            // transaction sends no flow type.
            putExtra("handle", "page_native_otp")
            putExtra("page_data", bundle)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("flow_type", makePaymentTransaction.flowType ?: "native_otp")
            putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
            putExtra("is_premium_checkout", paymentRequest.isPremiumCheckout)
        }
    }
}
