package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the intent of the "native_otp" flow, where the bank's OTP is entered on the app's own
 * screen.
 */
interface NativeOtpFlowHandler {
    fun buildNativeOtpIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent
}
