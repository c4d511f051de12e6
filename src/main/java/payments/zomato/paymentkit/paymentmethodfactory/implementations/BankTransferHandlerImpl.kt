package payments.zomato.paymentkit.paymentmethodfactory.implementations

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankTransferHandler

/**
 * Builds the instrument of a bank transfer. It carries the same bank fields as a netbanking
 * instrument, under the "bank_transfer" method type, so the payment is routed to the transfer
 * (polling) flow.
 */
class BankTransferHandlerImpl : BankTransferHandler {

    override fun createBankTransferInstrument(zBank: ZBank): PaymentInstrument {
        return PaymentInstrument(
            name = zBank.name,
            imageUrl = zBank.imageUrl,
            type = "bank_transfer",
            paymentMethodId = zBank.id.toString(),
            subtitle = zBank.subtitle,
            subtitleColor = zBank.subtitleColor,
            status = zBank.status.toString(),
            defaultObject = zBank,
            paymentMethodType = "bank_transfer",
            displayText = zBank.name,
            postParams = zBank.postParams ?: zBank.additionalParams,
            shouldRetainPaymentMethod = zBank.shouldRetainPaymentMethod
        )
    }
}
