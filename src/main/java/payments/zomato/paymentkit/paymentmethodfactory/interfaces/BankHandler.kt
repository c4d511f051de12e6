package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult

/**
 * Saved bank (netbanking) payments: whether one may go ahead, its request params and its
 * instrument.
 */
interface BankHandler {
    fun validateBank(context: Context, zBank: ZBank, paymentRequest: PaymentRequest): EligibilityResult

    fun buildBankParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>

    fun createBankInstrument(zBank: ZBank): PaymentInstrument
}
