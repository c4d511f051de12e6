/*
 * Builds the payment object for a request and instrument by filling in the
 * PaymentMethodTypeResolver dispatch. The base resolve() picks a branch from the amount, the
 * credits and paymentMethodType, and each override here calls the matching
 * PaymentHandlers.paymentMethodFactory method. Only the application context is held. Results are
 * typed Any?, so callers must cast them to the concrete type the factory returns.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context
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
class ApplicationContextPaymentResolver(
        ctx: Context,
        private val paymentRequest: PaymentRequest,
        private val paymentInstrument: PaymentInstrument
) : PaymentMethodTypeResolver<Any?>(paymentRequest, paymentInstrument) {

    /**
     * Because applicationContext is taken, an Activity passed as ctx is not kept alive by this
     * resolver. Only handleZeroAmount and handleCard use this context.
     */
    private val context = ctx.applicationContext

    /**
     * Runs when the amount parses to exactly 0, before any credit check. This factory variant also
     * receives the whole instrument.
     */
    override fun handleZeroAmount(): Any? {
        return PaymentHandlers.paymentMethodFactory.createZeroAmountWithPaymentInstrument(context, paymentRequest, paymentInstrument)
    }

    /**
     * Runs when amount minus credits is 0 or less. For example, amount "150" and credits "200"
     * give -50. Only the request and one value read from the instrument are passed; no context is
     * passed.
     */
    override fun handleFullCredits(): Any? {
        return PaymentHandlers.paymentMethodFactory.createFullCreditsPayment(paymentRequest, paymentInstrument.zomatoMoney)
    }

    /**
     * Serves both the netbanking and bank_transfer types. The whole instrument is passed, not a
     * cast defaultObject.
     */
    override fun handleNetBanking(): Any? {
        return PaymentHandlers.paymentMethodFactory.createNetBankingPayment(
                paymentRequest,
                paymentInstrument
        )
    }

    /**
     * The cast throws ClassCastException if defaultObject is not a ZCard, even when
     * paymentMethodType is card.
     */
    override fun handleCard(): Any? {
        return PaymentHandlers.paymentMethodFactory.createCardPayment(
                context,
                paymentRequest,
                paymentInstrument.defaultObject as ZCard,
                paymentInstrument.zomatoMoney
        )
    }

    override fun handleWallet(): Any? {
        return PaymentHandlers.paymentMethodFactory.createWalletPayment(
                paymentRequest,
                paymentInstrument.defaultObject as ZWallet,
                paymentInstrument.zomatoMoney
        )
    }

    override fun handleUpi(): Any? {
        return PaymentHandlers.paymentMethodFactory.createUpiPayment(
                paymentRequest,
                paymentInstrument.defaultObject as ZUpi,
                paymentInstrument.zomatoMoney
        )
    }

    /**
     * Reached only if upi_collect is not in PaymentModeSets.enabledMethods, because resolve()
     * tests that set first.
     */
    override fun handleUpiCollect(): Any? {
        return PaymentHandlers.paymentMethodFactory.createUpiCollectPayment(
                paymentRequest,
                paymentInstrument.defaultObject as ZUPICollect,
                paymentInstrument.zomatoMoney
        )
    }

    /**
     * Handles types in PaymentModeSets.enabledMethods other than card, netbanking, bank_transfer,
     * wallet, postpaid_wallet and upi, because resolve() matches those first.
     */
    override fun handleListedMethod(): Any? {
        return PaymentHandlers.paymentMethodFactory.createListedPayment(
                paymentRequest,
                paymentInstrument
        )
    }

    override fun handlePayOnDelivery(): Any? {
        return PaymentHandlers.paymentMethodFactory.createPayOnDeliveryPayment(
                paymentRequest,
                paymentInstrument.defaultObject as ZPayOnDelivery,
                paymentInstrument.zomatoMoney
        )
    }

    /**
     * Reached only for the exact type checkout. Any unmatched type makes resolve() throw
     * RuntimeException before any handler runs.
     */
    override fun handleCheckout(): Any? {
        return PaymentHandlers.paymentMethodFactory.createCheckoutPayment(
                paymentRequest,
                paymentInstrument
        )
    }
}
