/*
 * Fetches the user's default payment method from the payments service and reports it to a
 * PaymentCallback as an InstrumentChoice. fetchDefaultPaymentMethod turns the request into a form
 * body through the shared payment method factory and passes it to requestDefaultPayment.
 * requestDefaultPayment adds headers and enqueues the call. The companion's pendingCall is shared
 * by every instance, so a new request cancels whatever call was stored before it. A successful
 * body is tracked and mapped into an InstrumentChoice. An error response, an empty body or a
 * failure that was not a cancel is tracked and ends in onFailure.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.functionalityfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.models.InstrumentChoice
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.tracking.PaymentTracker.trackEventWithDefaults
import retrofit2.Call
import retrofit2.Response

class DefaultPaymentMethodHandlerImpl : DefaultPaymentMethodHandler {

    companion object {
        /**
         * Holds the last call enqueued by any instance. It is not cleared when that call
         * completes, only when the next request replaces it.
         */
        internal var pendingCall: Call<GetUserDefaultPayment>? = null
    }

    override fun fetchDefaultPaymentMethod(paymentCallback: PaymentCallback, defaultPaymentMethodRequest: DefaultPaymentMethodRequest, context: Context) {
        val formBody = PaymentHandlers.paymentMethodFactory.toFormBody(defaultPaymentMethodRequest)
        requestDefaultPayment(formBody, paymentCallback, context)
    }

    fun requestDefaultPayment(formBody: FormBody, paymentCallback: PaymentCallback, context: Context) {

        val headerMap = PaymentHeaders.buildHeaders(context)

        // a call still in flight is canceled and the request is started again
        pendingCall?.run {
            cancel()
            pendingCall = null
            // The recursive call finds pendingCall null and goes on to enqueue, so it recurses
            // only once. The return stops this invocation from enqueuing a second call.
            requestDefaultPayment(formBody, paymentCallback, context)
            return
        }

        // When paymentsService is null, pendingCall stays null, nothing is enqueued and
        // paymentCallback is never invoked.
        pendingCall = PaymentSdk.paymentsService?.getUserDefaultPayment(formBody, headerMap)

        pendingCall?.enqueue(object : APICallback<GetUserDefaultPayment>() {
            override fun handleFailure(call: Call<GetUserDefaultPayment>?, t: Throwable?) {

                // SUPPRESSED because this is triggered when call is canceled. do nothing in this case
                if (call?.isCanceled != true) {
                    trackEventWithDefaults("SDKDefaultPaymentMethodFailure")
                    paymentCallback.onFailure()
                }
            }

            override fun handleResponse(call: Call<GetUserDefaultPayment>, response: Response<GetUserDefaultPayment>) {

                if (!response.isSuccessful || response.body() == null) {
                    // This call was not canceled, so handleFailure records the failure event and
                    // calls onFailure.
                    handleFailure(call, null)
                } else {

                    val getUserDefaultPayment = response.body()

                    // A missing paymentMethodId is tracked as the text "null", because Kotlin's
                    // toString on a null reference yields that string.
                    trackEventWithDefaults("SDKDefaultPaymentMethod",
                            getUserDefaultPayment
                                    ?.response
                                    ?.userPreferredPayment
                                    ?.paymentMethodId.toString(),
                            getUserDefaultPayment
                                    ?.response
                                    ?.userPreferredPayment
                                    ?.paymentMethodType,
                            descriptionTitle = getUserDefaultPayment
                                    ?.response
                                    ?.userPreferredPayment
                                    ?.descriptionConfig
                                    ?.titleData
                                    ?.text)

                    // If userPreferredPayment is null, the instrument is null and the apply block
                    // skips setting zomatoMoney. showLoaderBeforeOrder defaults to false, while
                    // shouldChangePaymentMethod is passed through even when it is null.
                    val instrumentChoice = InstrumentChoice(getUserDefaultPayment?.response?.userPreferredPayment?.let { PaymentHandlers.paymentMethodFactory.toPaymentInstrument(it) }.apply {
                        this?.zomatoMoney = getUserDefaultPayment?.response?.zomatoMoney
                    }, getUserDefaultPayment?.response?.zomatoWallet?.let { PaymentHandlers.paymentMethodFactory.toCreditsInfo(it) },
                            getUserDefaultPayment?.response?.showLoaderBeforeOrder ?: false, getUserDefaultPayment?.response?.shouldChangePaymentMethod)
                    paymentCallback.onSuccess(instrumentChoice)
                }
            }
        })
    }
}
