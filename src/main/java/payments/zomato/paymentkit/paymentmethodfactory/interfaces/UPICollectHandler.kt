/*
 * Declares the params, eligibility and instrument calls for UPI collect. PaymentMethodFactory
 * delegates this interface to its upiCollectHandler and wraps each call.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * UPI collect (saved UPI ID) payments: request params, whether one may go ahead and the instrument.
 */
interface UPICollectHandler {
    fun buildUpiCollectParams(paymentRequest: PaymentRequest, zUpiCollect: ZUPICollect, wallet: ZWallet?): HashMap<String, String>

    /**
     * Here the collect object comes before the request, while buildUpiCollectParams takes the
     * request first.
     */
    fun validateUpiCollect(context: Context, zUPICollect: ZUPICollect, paymentRequest: PaymentRequest): EligibilityResult

    fun createUpiCollectInstrument(zUPICollect: ZUPICollect): PaymentInstrument
}
