package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Payments made wholly from credits: whether one may go ahead and its request params.
 */
interface CreditHandler {
    fun validateCredit(context: Context, paymentRequest: PaymentRequest): EligibilityResult

    fun buildCreditParams(paymentRequest: PaymentRequest, wallet: ZWallet?): HashMap<String, String>
}
