package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import android.os.Bundle
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Saved card payments: what a card payment needs first (CVV and so on), its request params, its
 * instrument and the CVV page arguments.
 */
interface CardHandler {
    fun resolveCardAction(context: Context, zCard: ZCard, paymentRequest: PaymentRequest): EligibilityResult

    fun buildCardParams(context: Context, paymentRequest: PaymentRequest, zCard: ZCard, wallet: ZWallet?): HashMap<String, String>

    fun createCardInstrument(zCard: ZCard): PaymentInstrument

    fun createCvvBundle(card: ZCard, amount: String): Bundle
}
