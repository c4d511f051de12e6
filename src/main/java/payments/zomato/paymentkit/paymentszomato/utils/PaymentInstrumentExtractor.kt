/*
 * Turns the extras of a result Intent into a PaymentInstrument. It finds the first known key and
 * passes that key's deserialized value to the matching getter on
 * PaymentHandlers.paymentMethodFactory. hasPaymentInstrument runs the same extraction and reports
 * only whether it succeeded, so the two always agree.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

internal object PaymentInstrumentExtractor {
    /**
     * True when [data] holds an instrument that [getPaymentInstrument] can read: one of its keys,
     * with a value of the type stored under it.
     */
    fun hasPaymentInstrument(data: Intent): Boolean =
        try {
            // The full extraction, including the factory call, runs and its result is discarded.
            getPaymentInstrument(data)
            true
        } catch (e: RuntimeException) {
            false
        }

    fun getPaymentInstrument(data: Intent): PaymentInstrument {
        // An Intent with no extras bundle fails before any key is checked.
        val extrasData =
            data.extras
                ?: throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")

        // Keys are tested in this fixed order and the first one present wins, so a bundle holding
        // both saved_card and upi_data yields a card instrument.
        return when {
            extrasData.containsKey("saved_card") -> {
                PaymentHandlers.paymentMethodFactory.getSavedCardInstrument(
                    extrasData.getSerializable("saved_card") as ZCard,
                )
            }

            extrasData.containsKey("saved_bank") -> {
                PaymentHandlers.paymentMethodFactory.getSavedBankInstrument(
                    extrasData.getSerializable("saved_bank") as ZBank,
                )
            }

            // bank_transfer holds a ZBank like saved_bank, but it goes to a different factory
            // getter.
            extrasData.containsKey("bank_transfer") -> {
                PaymentHandlers.paymentMethodFactory.getBankTransferInstrument(
                    extrasData.getSerializable("bank_transfer") as ZBank,
                )
            }

            extrasData.containsKey("linked_wallet") -> {
                PaymentHandlers.paymentMethodFactory.getLinkedWalletInstrument(
                    extrasData.getSerializable("linked_wallet") as ZWallet,
                )
            }

            extrasData.containsKey("upi_data") -> {
                PaymentHandlers.paymentMethodFactory.getUpiInstrument(
                    extrasData.getSerializable("upi_data") as ZUpi,
                )
            }

            extrasData.containsKey("upi_collect") -> {
                PaymentHandlers.paymentMethodFactory.getUpiCollectInstrument(
                    extrasData.getSerializable("upi_collect") as ZUPICollect,
                )
            }

            // generic_payment_method and checkout both hold a Subtype; the key alone picks the
            // getter.
            extrasData.containsKey("generic_payment_method") -> {
                PaymentHandlers.paymentMethodFactory.getGenericPaymentMethodInstrument(
                    extrasData.getSerializable("generic_payment_method") as Subtype,
                )
            }

            extrasData.containsKey("saved_pay_on_delivery") -> {
                PaymentHandlers.paymentMethodFactory.getPayOnDeliveryInstrument(
                    extrasData.getSerializable("saved_pay_on_delivery") as ZPayOnDelivery,
                )
            }

            extrasData.containsKey("checkout") -> {
                PaymentHandlers.paymentMethodFactory.getCheckoutInstrument(
                    extrasData.getSerializable("checkout") as Subtype,
                )
            }

            else -> throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")
        }
    }
}
