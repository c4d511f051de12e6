/*
 * Combines five payment capabilities behind one object. Each interface method is forwarded to the
 * handler given for that interface at construction, with the same arguments in the same order. The
 * class keeps no state beyond those five references, adds no checks and enforces no call order.
 * Results, thrown exceptions and listener callbacks therefore come straight from the wrapped
 * handlers. To change one capability, pass a different handler instead of editing this class.
 */
package payments.zomato.paymentkit.functionalityfactory

import android.app.Activity
import android.content.Context
import com.daldelia.quickdelivery.common.payments.PromotionPaymentHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.EligibilityForPaymentHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentInformationHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentProcessor
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoPaymentLauncher
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity.TopUpPaymentListener
import java.util.HashMap

/**
 * Each constructor parameter serves one group of overrides. processPaymentHandler backs both
 * startPayment and startTopUpPayment, so those two always share one implementation.
 */
class PaymentFunctionalityDelegate(
    private val defaultPaymentMethodHandler: DefaultPaymentMethodHandler,
    private val processPaymentHandler: PaymentProcessor,
    private val paymentInformationHandler: PaymentInformationHandler,
    private val eligibilityForPaymentHandler: EligibilityForPaymentHandler,
    private val promoBasedPaymentMethodHandler: PromoPaymentLauncher
) :
    DefaultPaymentMethodHandler, PaymentProcessor, PaymentInformationHandler,
    EligibilityForPaymentHandler, PromoPaymentLauncher {

    /**
     * Takes an Activity rather than a plain Context and returns the wrapped handler's
     * EligibilityResult without inspecting it.
     */
    override fun resolveEligibility(
        context: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityResult {
        return eligibilityForPaymentHandler.resolveEligibility(
            context,
            paymentRequest,
            paymentInstrument
        )
    }

    /**
     * The returned String is whatever the wrapped handler builds. A null billingCredentials is
     * passed on as is.
     */
    override fun getPaymentPayload(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        billingCredentials: HashMap<String, String>?
    ): String {
        return paymentInformationHandler.getPaymentPayload(
            context,
            paymentRequest,
            paymentInstrument,
            billingCredentials
        )
    }

    /**
     * The listener is handed straight to the processor, so completion is reported only through the
     * processor's callbacks, not by this method.
     */
    override fun startPayment(
        context: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: MakePaymentListener,
        billingCredentials: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        processPaymentHandler.startPayment(
            context,
            paymentRequest,
            paymentInstrument,
            makePaymentListener,
            billingCredentials,
            paymentMethodRequest
        )
    }

    /**
     * Unlike startPayment, the top-up path takes a TopUpPaymentListener and a nullable
     * paymentMethodRequest, and forwards both to the same processor.
     */
    override fun startTopUpPayment(
        context: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: TopUpPaymentListener,
        billingCredentials: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest?
    ) {
        processPaymentHandler.startTopUpPayment(
            context,
            paymentRequest,
            paymentInstrument,
            makePaymentListener,
            billingCredentials,
            paymentMethodRequest
        )
    }

    /**
     * previousPaymentMethod may be null and is forwarded unchanged along with the promotion
     * listener.
     */
    override fun launchPromoPayment(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PromotionPaymentHandler,
        previousPaymentMethod: PaymentInstrument?
    ) {
        promoBasedPaymentMethodHandler.launchPromoPayment(
            context,
            promoBasedPaymentMethodRequest,
            listener,
            previousPaymentMethod
        )
    }

    /**
     * The arguments run callback first and context last, unlike the other overrides. They are
     * passed in that same order.
     */
    override fun fetchDefaultPaymentMethod(
        callback: PaymentCallback,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        context: Context
    ) {
        defaultPaymentMethodHandler.fetchDefaultPaymentMethod(
            callback,
            defaultPaymentMethodRequest,
            context
        )
    }
}
