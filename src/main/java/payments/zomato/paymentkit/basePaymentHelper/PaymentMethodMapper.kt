/*
 * Turns payment instruments and banks into values for display.
 */
package payments.zomato.paymentkit.basePaymentHelper

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument

object PaymentMethodMapper {


    fun toPaymentMethodData(
        paymentMethodModel: PaymentInstrument?
    ): PaymentMethodData {
        // A null instrument or any null text field becomes an empty string, while a missing colour
        // stays null.
        return PaymentMethodData(
            imageUrl = paymentMethodModel?.imageURL ?: "",
            subtitle1 = paymentMethodModel?.displayText ?: "",
            subtitle2 = paymentMethodModel?.subtitle ?: "",
            rightSubtitle2 = paymentMethodModel?.rightSubtitle ?: "",
            rightSubtitle2Color = paymentMethodModel?.rightSubtitleColor
        )
    }



    fun getBankCategory(zBank: ZBank): String {
        // "netbanking" becomes "saved_bank", "bank_transfer" passes through unchanged, and any
        // other type, such as "upi", gives an empty string.
        return when (zBank.type) {
            "netbanking" -> "saved_bank"
            "bank_transfer" -> "bank_transfer"
            else -> ""
        }

    }
}
