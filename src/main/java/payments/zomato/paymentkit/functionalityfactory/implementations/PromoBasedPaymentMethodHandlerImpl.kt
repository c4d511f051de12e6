/*
 * Requests the promo-based payment methods for a promotion and passes the answer to a
 * PromotionPaymentHandler. launchPromoPayment flattens the request and the current instrument into
 * form fields and adds headers. It then enqueues the call with a PromoPaymentMethodCallback that
 * receives this handler, the context, the request and the listener. The companion method skips the
 * request and reports a chosen instrument to the listener directly.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import com.daldelia.quickdelivery.common.payments.PromotionPaymentHandler
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoPaymentLauncher
import payments.zomato.paymentkit.models.PaymentAction
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.addFormField
import payments.zomato.paymentkit.tracking.PaymentTracker

class PromoBasedPaymentMethodHandlerImpl : PromoPaymentLauncher {

    override fun launchPromoPayment(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PromotionPaymentHandler,
        instrument: PaymentInstrument?
    ) {

        // paymentsService is nullable. When it is null, nothing is enqueued and this method never
        // reaches the listener.
        val paymentService = PaymentSdk.paymentsService
        val bodyBuilder = FormBody.Builder().apply {
            addFormField("promo_data", promoBasedPaymentMethodRequest.promoData)
            addFormField("phone", promoBasedPaymentMethodRequest.paymentMethodRequest?.phone)
            addFormField("online_payments_flag", promoBasedPaymentMethodRequest.paymentMethodRequest?.onlinePaymentsFlag)
            addFormField("user_data", promoBasedPaymentMethodRequest.paymentMethodRequest?.userData)
            addFormField("amount", promoBasedPaymentMethodRequest.paymentMethodRequest?.amount)
            addFormField("email", promoBasedPaymentMethodRequest.paymentMethodRequest?.email)
            addFormField("additional_params", promoBasedPaymentMethodRequest.paymentMethodRequest?.additionalParams)
            // Features are sent as a JSON array, and only when there is at least one
            promoBasedPaymentMethodRequest.paymentMethodRequest?.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
                addFormField("business_s2s_features", JSONArray(it).toString())
            }
            // FormBody.Builder.add needs non-null strings, so the current method id and type are
            // sent only when present. With no instrument, neither field is sent.
            instrument?.paymentMethodId?.let { add("current_payment_method_id", it) }
            instrument?.paymentMethodType?.let { add("current_payment_method_type", it) }
        }

        val body = bodyBuilder.build()
        val headers = PaymentHeaders.buildHeaders(context.applicationContext)

        // The call is asynchronous, and its result is handled by PromoPaymentMethodCallback.
        paymentService?.getPromoBasedPaymentMethods(body, headers)?.enqueue(PromoPaymentMethodCallback(this, context, promoBasedPaymentMethodRequest, listener))

    }

    companion object {
        /**
         * JvmStatic lets Java call this as a static method on the class. The selection is tracked
         * with the method type and promo type, then passed to the listener as an InstrumentAction.
         */
        @JvmStatic
        fun autoSelectInstrument(instrument: PaymentInstrument, listener: PromotionPaymentHandler) {
            PaymentTracker.trackSimpleEvent(
                "SDKPromoPagePaymentMethodAutoSelected",
                instrument.paymentMethodType,
                instrument.paymentMethodTypeForPromo
            )
            listener.handleResult(PaymentAction.InstrumentAction(instrument = instrument))
        }
    }
}
