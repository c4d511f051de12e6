/*
 * Produces one payment object per method type, chosen by the shared resolve() dispatch. Every
 * factory call here takes the given context as its first argument. In the cases that cast the
 * instrument, the request is passed last. The context is stored as given, so an Activity passed in
 * stays reachable for as long as this resolver lives. Only defaultObject is read from the
 * instrument, or the whole instrument is passed in the zero-amount, listed and checkout cases.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Resolves the type of a payment method that will be used to start the payment.
 *
 * Helper class that takes [PaymentRequest] and [PaymentInstrument] to determine the type and
 * creates an instance thereof, returning it.
 */
class CardAndWalletPaymentResolver(
        private val context: Context,
        private val paymentRequest: PaymentRequest,
        private val paymentInstrument: PaymentInstrument
): PaymentMethodTypeResolver<Any?>(paymentRequest, paymentInstrument) {

    /**
     * Chosen before any credit check, so an amount of "0" lands here even when credits are
     * positive.
     */
    override fun handleZeroAmount(): Any? {
        return PaymentHandlers.paymentMethodFactory.createZeroAmountPayment(context, paymentRequest, paymentInstrument)
    }

    /**
     * Chosen when amount minus credits is at most 0. With amount "120" and credits "120" the
     * difference is 0 and this branch runs. The instrument is not passed.
     */
    override fun handleFullCredits(): Any? {
        return PaymentHandlers.paymentMethodFactory.createFullCreditsPayment(context, paymentRequest)
    }

    /**
     * Here defaultObject must be a ZBank for both the netbanking and bank_transfer types,
     * otherwise the cast throws ClassCastException.
     */
    override fun handleNetBanking(): Any? {
        return PaymentHandlers.paymentMethodFactory.createNetBankingPayment(
                context,
                paymentInstrument.defaultObject as ZBank,
                paymentRequest
        )
    }

    override fun handleCard(): Any? {
        return PaymentHandlers.paymentMethodFactory.createCardPayment(
                context,
                paymentInstrument.defaultObject as ZCard,
                paymentRequest
        )
    }

    /**
     * Handles both the wallet and postpaid_wallet types with the same ZWallet cast.
     */
    override fun handleWallet(): Any? {
        return PaymentHandlers.paymentMethodFactory.createWalletPayment(
                context,
                paymentInstrument.defaultObject as ZWallet,
                paymentRequest
        )
    }

    override fun handleUpi(): Any? {
        return PaymentHandlers.paymentMethodFactory.createUpiPayment(
                context,
                paymentInstrument.defaultObject as ZUpi,
                paymentRequest
        )
    }

    override fun handleUpiCollect(): Any? {
        return PaymentHandlers.paymentMethodFactory.createUpiCollectPayment(
                context,
                paymentInstrument.defaultObject as ZUPICollect,
                paymentRequest
        )
    }

    /**
     * Receives the whole instrument instead of a cast object, so any type in the enabled set
     * reaches the factory unchanged.
     */
    override fun handleListedMethod(): Any? {
        return PaymentHandlers.paymentMethodFactory.createListedPayment(
                context,
                paymentRequest,
                paymentInstrument
        )
    }

    override fun handlePayOnDelivery(): Any? {
        return PaymentHandlers.paymentMethodFactory.createPayOnDeliveryPayment(
                context,
                paymentInstrument.defaultObject as ZPayOnDelivery,
                paymentRequest
        )
    }

    /**
     * Runs only for the exact type checkout. resolve() throws RuntimeException for unmatched types
     * before reaching any handler.
     */
    override fun handleCheckout(): Any? {
        return PaymentHandlers.paymentMethodFactory.createCheckoutPayment(
                context,
                paymentRequest,
                paymentInstrument
        )
    }
}
