package payments.zomato.paymentkit.functionalityfactory.helpers

import payments.zomato.paymentkit.common.PaymentModeSets
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2

/**
 * Resolves the type of a payment method that will be used to start the payment.
 *
 * Helper class that takes [PaymentRequest] and [PaymentInstrument] to determine the type and
 * dispatches to the matching handler.
 */
abstract class PaymentMethodTypeResolver<T>(
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) {

    /**
     * The amount checks run before the type check, so a zero or fully covered amount never reaches
     * a method handler, whatever its type.
     */
    fun resolve(): T {
        val cart = paymentRequest
        return when {
            // parseFloatOrZero is used, so an amount that does not parse is treated as zero and
            // routed to handleZeroAmount.
            PaymentUtils2.parseFloatOrZero(cart.amount) == 0f -> handleZeroAmount()
            // Credits at or above the amount leave nothing to pay, for example amount 100 and
            // credits 120 gives -20, which is at most 0.
            PaymentUtils2.parseFloatOrZero(cart.amount) - PaymentUtils2.parseFloatOrZero(cart.credits) <= 0f -> handleFullCredits()
            else -> when(paymentInstrument.paymentMethodType) {
                "card" -> handleCard()
                "netbanking", "bank_transfer" -> handleNetBanking()
                "wallet", "postpaid_wallet" ->handleWallet()
                "upi" -> handleUpi()
                in PaymentModeSets.enabledMethods -> handleListedMethod()
                "upi_collect" -> handleUpiCollect()
                "pay_on_delivery" -> handlePayOnDelivery()
                "checkout" -> handleCheckout()
                else -> throw RuntimeException("[CRASH] ambiguous payment method type")
            }
        }
    }

    /* Abstract functions defined to handle different types of method resolution with default [paymentRequest] and [paymentInstrument] */
    /* implemented in Concrete classes */
    abstract fun handleZeroAmount(): T
    /**
     * Each handler runs with the paymentRequest and paymentInstrument given to the constructor,
     * since none takes arguments.
     */
    abstract fun handleFullCredits(): T
    abstract fun handleNetBanking(): T
    abstract fun handleCard(): T
    abstract fun handleWallet(): T
    abstract fun handleUpi(): T
    abstract fun handleUpiCollect(): T
    abstract fun handleListedMethod(): T
    abstract fun handlePayOnDelivery(): T
    abstract fun handleCheckout(): T
}
