/*
 * Picks the screen Intent to start after a make-payment call from the fields of its response.
 * resolveIntent first works out a flow type, and only a status of exactly "pending" can yield one.
 * An explicit transaction flowType takes priority; otherwise a checkoutUrl means redirection and
 * authTypeOtp of 1 means OTP verification. The chosen type is then handed to the matching builder
 * on PaymentHandlers.flowFactory, and an unknown or absent type throws.
 */
package payments.zomato.paymentkit.flowfactory.helper

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers

class PaymentFlowLauncher(
    val context: Context,
    val makePaymentResponse: MakePaymentResponse,
    val paymentRequest: PaymentRequest,
    instrument: PaymentInstrument? = null,
) {

    fun resolveIntent(): Intent {
        // Checks run in order, so status "pending" with no flowType but a checkoutUrl gives
        // "redirection" even if authTypeOtp is 1.
        val flowType: String? = when {
            (makePaymentResponse.status == "pending").not() -> null
            makePaymentResponse.transaction?.flowType != null -> makePaymentResponse.transaction?.flowType
            makePaymentResponse.transaction?.checkoutUrl != null -> "redirection"
            makePaymentResponse.transaction?.authTypeOtp == 1 -> "otp_verification"
            else -> null

        }

        // This runs before the dispatch, so a response with no transaction throws this message
        // whatever its status.
        val transaction = makePaymentResponse.transaction
            ?: throw RuntimeException("[CRASH] no transaction data")

        // "upi" and "intent_flow" share buildIntent; a null type, as for any non-pending status,
        // lands in else and throws.
        return when (flowType) {
            "upi" -> PaymentHandlers.flowFactory.buildIntent(context, transaction, paymentRequest)
            "redirection" -> PaymentHandlers.flowFactory.buildRedirectionIntent(context, transaction, paymentRequest)
            "otp_verification" -> PaymentHandlers.flowFactory.buildOtpVerificationIntent(context, transaction,paymentRequest)
            "wallet_app_invoke" -> PaymentHandlers.flowFactory.buildWalletAppIntent(context, transaction)
            "direct_polling" -> PaymentHandlers.flowFactory.buildDirectPollingIntent(context, transaction)
            "native_otp" -> PaymentHandlers.flowFactory.buildNativeOtpIntent(context, transaction, paymentRequest)
            "bank_transfer" -> PaymentHandlers.flowFactory.buildBankTransferIntent(context, transaction)
            "intent_flow" -> PaymentHandlers.flowFactory.buildIntent(context, transaction, paymentRequest)
            else -> throw RuntimeException("[CRASH] invalid flow type")
        }
    }


}
