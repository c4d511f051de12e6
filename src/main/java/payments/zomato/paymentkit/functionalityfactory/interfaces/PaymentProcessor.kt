/*
 * Declares the two ways a payment processor starts a payment. A regular payment reports to a
 * MakePaymentListener, and a wallet top-up reports to a TopUpPaymentListener. Both take the
 * activity, request, chosen instrument and optional split data. Only the top-up may receive a null
 * PaymentMethodRequest.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.app.Activity

import java.util.HashMap

import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity.TopUpPaymentListener

interface PaymentProcessor {
    fun startPayment(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        listener: MakePaymentListener,
        splitPaymentData: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    )

    fun startTopUpPayment(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        listener: TopUpPaymentListener,
        splitPaymentData: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest?
    )
}
