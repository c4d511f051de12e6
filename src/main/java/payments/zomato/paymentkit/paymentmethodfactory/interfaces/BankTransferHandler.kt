package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Bank transfer payments (the user pays into a virtual account): their instrument.
 */
interface BankTransferHandler {
    fun createBankTransferInstrument(zBank: ZBank): PaymentInstrument
}
