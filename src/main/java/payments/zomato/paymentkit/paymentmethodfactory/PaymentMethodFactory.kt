/*
 * Bundles twelve per-method handlers behind one object in two ways. Kotlin interface delegation
 * exposes every handler method on the factory under its own name, and the wrapper methods below
 * call the same handler fields under create, build and get names. Because both paths reach the
 * same instance, swapping a constructor argument changes them together. The factory keeps no state
 * of its own and each wrapper is a single forwarded call, so nothing links an eligibility check to
 * a later params build beyond the arguments the caller passes to each. Same-named overloads across
 * groups are told apart only by their parameter lists.
 */
package payments.zomato.paymentkit.paymentmethodfactory

import android.content.Context
import android.os.Bundle
import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankTransferHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CheckoutHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CreditHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericPaymentHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPICollectHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPIHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.ZeroAmountHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * One entry point to the per-method payment handlers: each handler interface is served by the
 * handler passed in for it, and the forms the payment flow calls by method kind are routed to
 * the matching handler. For every kind there are three questions: may the payment go ahead (the
 * forms that take the context first and answer an EligibilityResult), what does the payment
 * request send (the forms that answer the params map), and which instrument stands for a saved
 * method.
 */
class PaymentMethodFactory(
    private val cardHandler: CardHandler,
    private val bankHandler: BankHandler,
    private val bankTransferHandler: BankTransferHandler,
    private val walletHandler: WalletHandler,
    private val upiHandler: UPIHandler,
    private val upiCollectHandler: UPICollectHandler,
    private val genericPaymentHandler: GenericPaymentHandler,
    private val creditHandler: CreditHandler,
    private val defaultPaymentMethodHandler: DefaultPaymentMethodHandler,
    private val zeroAmountHandler: ZeroAmountHandler,
    private val payOnDeliveryHandler: PayOnDeliveryHandler,
    private val checkoutHandler: CheckoutHandler,
) : CardHandler by cardHandler,
    BankHandler by bankHandler,
    BankTransferHandler by bankTransferHandler,
    WalletHandler by walletHandler,
    UPIHandler by upiHandler,
    UPICollectHandler by upiCollectHandler,
    GenericPaymentHandler by genericPaymentHandler,
    CreditHandler by creditHandler,
    DefaultPaymentMethodHandler by defaultPaymentMethodHandler,
    ZeroAmountHandler by zeroAmountHandler,
    PayOnDeliveryHandler by payOnDeliveryHandler,
    CheckoutHandler by checkoutHandler {

    // Whether a payment may go ahead with the method, or which screen must come first.

    fun createZeroAmountPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): EligibilityResult = zeroAmountHandler.validateZeroAmount(context, paymentRequest, paymentInstrument)

    /**
     * Takes no method object or instrument, only the context and the request. It is told apart
     * from the params overload of the same name by its leading Context.
     */
    fun createFullCreditsPayment(context: Context, paymentRequest: PaymentRequest): EligibilityResult =
        creditHandler.validateCredit(context, paymentRequest)

    /**
     * Forwards to bankHandler.validateBank with the bank before the request, the same order the
     * handler declares.
     */
    fun createNetBankingPayment(context: Context, zBank: ZBank, paymentRequest: PaymentRequest): EligibilityResult =
        bankHandler.validateBank(context, zBank, paymentRequest)

    /**
     * Card eligibility goes to resolveCardAction rather than a validate call, so the handler
     * decides what the card needs first, such as CVV entry, before a payment can go ahead.
     */
    fun createCardPayment(context: Context, zCard: ZCard, paymentRequest: PaymentRequest): EligibilityResult =
        cardHandler.resolveCardAction(context, zCard, paymentRequest)

    /**
     * Wallet eligibility is the recharge check: the result tells whether the wallet must be topped
     * up before paying.
     */
    fun createWalletPayment(context: Context, zWallet: ZWallet, paymentRequest: PaymentRequest): EligibilityResult =
        walletHandler.checkWalletRecharge(context, zWallet, paymentRequest)

    /**
     * The handler checks the ZUpi option itself, not an instrument built from it.
     */
    fun createUpiPayment(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): EligibilityResult =
        upiHandler.validateUpi(context, zUpi, paymentRequest)

    /**
     * The collect object comes before the request here and in validateUpiCollect, but after it in
     * the params form below.
     */
    fun createUpiCollectPayment(
        context: Context,
        zUpiCollect: ZUPICollect,
        paymentRequest: PaymentRequest,
    ): EligibilityResult = upiCollectHandler.validateUpiCollect(context, zUpiCollect, paymentRequest)

    /**
     * Listed methods are checked from a PaymentInstrument rather than a typed method object,
     * matching what GenericPaymentHandler declares.
     */
    fun createListedPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): EligibilityResult = genericPaymentHandler.validateGenericPayment(context, paymentRequest, paymentInstrument)

    /**
     * Pay on delivery is checked from the ZPayOnDelivery object, placed before the request as in
     * validatePayOnDelivery.
     */
    fun createPayOnDeliveryPayment(
        context: Context,
        zPayOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest,
    ): EligibilityResult = payOnDeliveryHandler.validatePayOnDelivery(context, zPayOnDelivery, paymentRequest)

    /**
     * Takes the same arguments as the listed form but routes to checkoutHandler, so which of the
     * two a caller picks decides the handler that answers.
     */
    fun createCheckoutPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): EligibilityResult = checkoutHandler.validateCheckout(context, paymentRequest, paymentInstrument)

    // The params a payment with the method sends; zomatoMoney is the wallet that pays a part.

    fun createZeroAmountWithPaymentInstrument(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> = zeroAmountHandler.buildZeroAmountParams(context, paymentRequest, paymentInstrument)

    /**
     * zomatoMoney is passed unchanged as the handler's wallet argument and may be null.
     */
    fun createFullCreditsPayment(paymentRequest: PaymentRequest, zomatoMoney: ZWallet?): HashMap<String, String> =
        creditHandler.buildCreditParams(paymentRequest, zomatoMoney)

    /**
     * Yields the same map as buildNetBankingParams, since both call bankHandler.buildBankParams
     * with identical arguments.
     */
    fun createNetBankingPayment(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> = bankHandler.buildBankParams(paymentRequest, paymentInstrument)

    /**
     * The only params form besides zero amount that needs a Context. Its order is request then
     * card, the reverse of the card eligibility form.
     */
    fun createCardPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        zCard: ZCard,
        zomatoMoney: ZWallet?,
    ): HashMap<String, String> = cardHandler.buildCardParams(context, paymentRequest, zCard, zomatoMoney)

    /**
     * zWallet is the method paid with and zomatoMoney a second, nullable wallet. The handler
     * receives them in that order, so swapping the arguments would swap their roles.
     */
    fun createWalletPayment(
        paymentRequest: PaymentRequest,
        zWallet: ZWallet,
        zomatoMoney: ZWallet?,
    ): HashMap<String, String> = walletHandler.buildWalletParams(paymentRequest, zWallet, zomatoMoney)

    /**
     * The ZUpi option and the nullable zomatoMoney are forwarded in the order buildUpiParams
     * declares.
     */
    fun createUpiPayment(paymentRequest: PaymentRequest, zUpi: ZUpi, zomatoMoney: ZWallet?): HashMap<String, String> =
        upiHandler.buildUpiParams(paymentRequest, zUpi, zomatoMoney)

    fun createUpiCollectPayment(
        paymentRequest: PaymentRequest,
        zUpiCollect: ZUPICollect,
        zomatoMoney: ZWallet?,
    ): HashMap<String, String> = upiCollectHandler.buildUpiCollectParams(paymentRequest, zUpiCollect, zomatoMoney)

    /**
     * Same map as buildDefaultParams: both forward to buildGenericRequestParams.
     */
    fun createListedPayment(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> = genericPaymentHandler.buildGenericRequestParams(paymentRequest, paymentInstrument)

    /**
     * Same call as buildPayOnDeliveryParams, argument for argument.
     */
    fun createPayOnDeliveryPayment(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery,
        zomatoMoney: ZWallet?,
    ): HashMap<String, String> =
        payOnDeliveryHandler.buildPayOnDeliveryRequestParams(paymentRequest, zPayOnDelivery, zomatoMoney)

    /**
     * Checkout params come from checkoutHandler, not the generic handler, even though the
     * arguments match those of the listed params form.
     */
    fun createCheckoutPayment(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> = checkoutHandler.buildCheckoutParams(paymentRequest, paymentInstrument)

    /**
     * Another name for the netbanking params form above.
     */
    fun buildNetBankingParams(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> = bankHandler.buildBankParams(paymentRequest, paymentInstrument)

    /**
     * Default here means the generic handler's params, not the user's default payment method,
     * whose form comes from toFormBody.
     */
    fun buildDefaultParams(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> = genericPaymentHandler.buildGenericRequestParams(paymentRequest, paymentInstrument)

    fun buildPayOnDeliveryParams(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery,
        zomatoMoney: ZWallet?,
    ): HashMap<String, String> =
        payOnDeliveryHandler.buildPayOnDeliveryRequestParams(paymentRequest, zPayOnDelivery, zomatoMoney)

    // The instrument that stands for a saved method.

    fun getSavedCardInstrument(zCard: ZCard): PaymentInstrument = cardHandler.createCardInstrument(zCard)

    /**
     * Same instrument as getSavedCardInstrument; both call createCardInstrument.
     */
    fun cardToInstrument(zCard: ZCard): PaymentInstrument = cardHandler.createCardInstrument(zCard)

    fun getSavedBankInstrument(zBank: ZBank): PaymentInstrument = bankHandler.createBankInstrument(zBank)

    /**
     * Same as getSavedBankInstrument; both call createBankInstrument.
     */
    fun bankToInstrument(zBank: ZBank): PaymentInstrument = bankHandler.createBankInstrument(zBank)

    /**
     * Built from a ZBank like a netbanking instrument, but by bankTransferHandler. In
     * BankTransferHandlerImpl that handler sets the type to bank_transfer.
     */
    fun getBankTransferInstrument(zBank: ZBank): PaymentInstrument =
        bankTransferHandler.createBankTransferInstrument(zBank)

    fun getLinkedWalletInstrument(zWallet: ZWallet): PaymentInstrument = walletHandler.createWalletInstrument(zWallet)

    /**
     * Same as getLinkedWalletInstrument.
     */
    fun walletToInstrument(zWallet: ZWallet): PaymentInstrument = walletHandler.createWalletInstrument(zWallet)

    fun getUpiInstrument(zUpi: ZUpi): PaymentInstrument = upiHandler.createUpiInstrument(zUpi)

    /**
     * Same as getUpiInstrument.
     */
    fun upiToInstrument(zUpi: ZUpi): PaymentInstrument = upiHandler.createUpiInstrument(zUpi)

    fun getUpiCollectInstrument(zUpiCollect: ZUPICollect): PaymentInstrument =
        upiCollectHandler.createUpiCollectInstrument(zUpiCollect)

    /**
     * Generic methods become instruments from their Subtype through fromSubtype.
     */
    fun getGenericPaymentMethodInstrument(generic: Subtype): PaymentInstrument =
        genericPaymentHandler.fromSubtype(generic)

    fun getPayOnDeliveryInstrument(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument =
        payOnDeliveryHandler.fromPayOnDelivery(zPayOnDelivery)

    /**
     * Takes the same Subtype shape as the generic form, so the method the caller picks decides
     * which handler builds the instrument.
     */
    fun getCheckoutInstrument(checkout: Subtype): PaymentInstrument = checkoutHandler.createCheckoutInstrument(checkout)

    /** Arguments of the CVV page for a saved card and the amount to pay. */
    fun getCvvPageBundle(card: ZCard, amount: String): Bundle = cardHandler.createCvvBundle(card, amount)

    /** The form that asks for the user's default payment method. */
    fun toFormBody(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody =
        defaultPaymentMethodHandler.buildPaymentMethodForm(defaultPaymentMethodRequest)
}
