/*
 * Declares the params, instrument and eligibility calls for UPI app payments. PaymentMethodFactory
 * delegates this interface to its upiHandler and wraps each call.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * UPI app payments: request params, the instrument and whether one may go ahead.
 */
interface UPIHandler {
    /**
     * wallet receives the factory's nullable zomatoMoney unchanged.
     */
    fun buildUpiParams(paymentRequest: PaymentRequest, zUpi: ZUpi, wallet: ZWallet?): HashMap<String, String>

    fun createUpiInstrument(zUpi: ZUpi): PaymentInstrument

    fun validateUpi(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): EligibilityResult
}
