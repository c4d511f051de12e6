/*
 * A single object that satisfies all seven flow handler interfaces by composition. Each override
 * calls the matching method of the handler injected for that flow with the same arguments and
 * returns its Intent as it is. No state is kept beyond the seven references, so calls may come in
 * any order, and each call's outcome, including any exception, is the delegate's.
 */
package payments.zomato.paymentkit.flowfactory

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.BankTransferPollingFlowHandler
import payments.zomato.paymentkit.flowfactory.interfaces.DirectPollingFlowHandler
import payments.zomato.paymentkit.flowfactory.interfaces.IntentFlowHandler
import payments.zomato.paymentkit.flowfactory.interfaces.NativeOtpFlowHandler
import payments.zomato.paymentkit.flowfactory.interfaces.OtpVerificationFlowHandler
import payments.zomato.paymentkit.flowfactory.interfaces.RedirectionFlowHandler
import payments.zomato.paymentkit.flowfactory.interfaces.WalletInvokeFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Implements every payment flow's intent builder by forwarding each call, unchanged, to the
 * handler passed in for that flow, as PaymentFunctionalityDelegate does for the payment
 * functions. The constructor order is the one PaymentHandlers passes them in.
 */
class FlowFactory(
    private val nativeOtpHandler: NativeOtpFlowHandler,
    private val redirectionHandler: RedirectionFlowHandler,
    private val directPollingHandler: DirectPollingFlowHandler,
    private val otpVerificationHandler: OtpVerificationFlowHandler,
    private val bankTransferPollingHandler: BankTransferPollingFlowHandler,
    private val intentHandler: IntentFlowHandler,
    private val walletInvokeHandler: WalletInvokeFlowHandler,
) : NativeOtpFlowHandler, RedirectionFlowHandler, DirectPollingFlowHandler, OtpVerificationFlowHandler,
    BankTransferPollingFlowHandler, IntentFlowHandler, WalletInvokeFlowHandler {

    /**
     * The three-argument builders pass the PaymentRequest through. When NativeOTPHandlerImpl is
     * the handler given, the native OTP builder reads the order id, amount and checkout flags from
     * it.
     */
    override fun buildNativeOtpIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent = nativeOtpHandler.buildNativeOtpIntent(context, makePaymentTransaction, paymentRequest)

    override fun buildRedirectionIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent = redirectionHandler.buildRedirectionIntent(context, makePaymentTransaction, paymentRequest)

    /**
     * The direct polling, bank transfer and wallet app builders take no PaymentRequest, so their
     * handlers work from the transaction response alone.
     */
    override fun buildDirectPollingIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent = directPollingHandler.buildDirectPollingIntent(context, makePaymentTransaction)

    override fun buildOtpVerificationIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent = otpVerificationHandler.buildOtpVerificationIntent(context, makePaymentTransaction, paymentRequest)

    override fun buildBankTransferIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent = bankTransferPollingHandler.buildBankTransferIntent(context, makePaymentTransaction)

    /**
     * buildIntent is the intent flow's builder and is routed only to intentHandler, not to any of
     * the other six handlers.
     */
    override fun buildIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction,
        paymentRequest: PaymentRequest
    ): Intent = intentHandler.buildIntent(context, makePaymentTransaction, paymentRequest)

    /**
     * To change one flow's behaviour, pass a different handler for it to the constructor; the
     * other six calls stay as they are.
     */
    override fun buildWalletAppIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent = walletInvokeHandler.buildWalletAppIntent(context, makePaymentTransaction)
}
