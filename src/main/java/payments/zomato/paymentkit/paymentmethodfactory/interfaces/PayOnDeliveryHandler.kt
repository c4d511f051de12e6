/*
 * Declares the params, eligibility and instrument calls for pay on delivery. PaymentMethodFactory
 * delegates this interface to its payOnDeliveryHandler and wraps each call.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Pay on delivery: its request params, whether it may go ahead and its instrument.
 */
interface PayOnDeliveryHandler {
    /**
     * Two factory methods reach this: createPayOnDeliveryPayment and buildPayOnDeliveryParams,
     * both with the same arguments. wallet receives the factory's nullable zomatoMoney.
     */
    fun buildPayOnDeliveryRequestParams(paymentRequest: PaymentRequest, zPayOnDelivery: ZPayOnDelivery, wallet: ZWallet?): HashMap<String, String>

    fun validatePayOnDelivery(context: Context, zPayOnDelivery: ZPayOnDelivery, paymentRequest: PaymentRequest): EligibilityResult

    fun fromPayOnDelivery(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument
}
