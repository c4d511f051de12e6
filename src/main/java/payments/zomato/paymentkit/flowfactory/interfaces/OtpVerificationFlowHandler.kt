package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the intent of the "otp_verification" flow, where a wallet is verified (and linked) with
 * an OTP the backend sent.
 */
interface OtpVerificationFlowHandler {
    fun buildOtpVerificationIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent
}
