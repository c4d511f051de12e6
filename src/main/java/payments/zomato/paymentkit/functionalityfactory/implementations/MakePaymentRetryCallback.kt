/*
 * Handles the make-payment response in the retry flow and reports one
 * MakePaymentWithRetryCompleteInfo to a MakePaymentListener. It records flow states on
 * ProcessPaymentHandlerImpl and events on PaymentTracker. A server-side "failed", as well as an
 * unusable HTTP response, is returned as RetryPayment with the track id, message and premium
 * checkout info. Only a transport failure or an unrecognised status gives Unknown. For "pending",
 * the intent from PaymentFlowLauncher is returned with the instrument and method request attached
 * as an extra. Every path calls onResult exactly once.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.zomato.commons.helpers.CommonUtils
import payments.zomato.paymentkit.flowfactory.helper.PaymentFlowLauncher
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call
import retrofit2.Response

class MakePaymentRetryCallback(
    private val instrument: PaymentInstrument,
    private val request: PaymentMethodRequest,
    private val handler: ProcessPaymentHandlerImpl,
    private val paymentRequest: PaymentRequest,
    private val callback: MakePaymentListener,
    private val activity: Activity
) : APICallback<MakePayment>() {

    /**
     * call may be null here. The event carries the payment method id, the premium-checkout flag as
     * text (null when the flag is unset) and the order id, with the full stack trace as its tag.
     */
    override fun handleFailure(call: Call<MakePayment>?, throwable: Throwable?) {
        PaymentTracker.trackEvent(
            "SdkMakePaymentCallFailure",
            instrument.paymentMethodId,
            paymentRequest.isPremiumCheckout?.let { CommonUtils.booleanToString(it) },
            paymentRequest.orderId,
            tag = Log.getStackTraceString(throwable)
        )

        handler.trackMakePaymentFlow(
            paymentRequest,
            instrument,
            FlowState.FLOW_STATE_API_FAILED,
            errorMessage = throwable?.message,
            message = "inside onFailureImpl : makePaymentWithRetry",
            errorCode = throwable?.javaClass?.canonicalName,
            stackTraceString = Log.getStackTraceString(throwable)
        )
        callback.onResult(MakePaymentWithRetryCompleteInfo.Unknown())
    }

    override fun handleResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
        // Built before the response is checked, but read only by the pending branch. Both values
        // are stored as Serializable entries under fixed keys.
        val bundle = Bundle().apply {
            putSerializable("payment_instrument", instrument)
            putSerializable("payment_method_request", request)
        }

        // The inner payload is null when either the body or its response field is missing.
        val makePaymentResponse = response.body()?.response

        // isSuccessful covers only codes 200–299. A 200 whose body lacks the inner response also
        // lands here.
        if (!response.isSuccessful || makePaymentResponse == null) {
            PaymentTracker.trackEvent(
                "SdkMakePaymentCallFailure",
                instrument.paymentMethodId,
                paymentRequest.isPremiumCheckout?.let { CommonUtils.booleanToString(it) },
                paymentRequest.orderId,
                tag = "Either response body is null or response code is not in range of 200-300"
            )

            handler.trackMakePaymentFlow(
                paymentRequest,
                instrument,
                FlowState.FLOW_STATE_API_COMPLETED,
                makePaymentResponse = makePaymentResponse,
                message = "Either response body is null or response code is not in range of 200-300",
                statusCode = response.code()
            )
            // This path returns RetryPayment, not Unknown. Retrofit gives no body outside 200–299,
            // so a 502, for example, yields trackId, message and premiumCheckoutInfo all null.
            callback.onResult(
                MakePaymentWithRetryCompleteInfo.RetryPayment(
                    RetryPaymentRequest(trackId = makePaymentResponse?.transaction?.trackId, message = makePaymentResponse?.message),
                    premiumCheckoutInfo = makePaymentResponse?.premiumCheckoutInfo
                )
            )
            return
        }

        handler.trackMakePaymentFlow(
            paymentRequest,
            instrument,
            FlowState.FLOW_STATE_API_COMPLETED,
            makePaymentResponse = makePaymentResponse,
            statusCode = response.code(),
            message = "makePaymentWithRetryResponse is non null"
        )

        // The event values are the order id, the premium-checkout flag text and the track id, with
        // the raw status as tag.
        PaymentTracker.trackEvent(
            "SdkMakePaymentCallSuccess",
            paymentRequest.orderId,
            paymentRequest.isPremiumCheckout?.let { CommonUtils.booleanToString(it) },
            makePaymentResponse.transaction?.trackId,
            tag = makePaymentResponse.status
        )

        // A status other than these three, or null, tracks no status state and is reported to
        // the callback as Unknown, since the outcome is not known.
        when (makePaymentResponse.status) {
            "pending" -> {
                val paymentFlowLauncher = PaymentFlowLauncher(
                    activity,
                    makePaymentResponse,
                    paymentRequest,
                    instrument
                )
                val intent = paymentFlowLauncher.resolveIntent()
                // Anything that later reads the retry data from the launched intent must use this
                // same key and unpack the two Serializable entries by their keys.
                intent.putExtra("make_payment_retry_data", bundle)
                handler.trackMakePaymentFlow(
                    paymentRequest,
                    instrument,
                    FlowState.FLOW_STATE_STATUS_PENDING,
                    makePaymentResponse = makePaymentResponse,
                    statusCode = response.code(),
                    message = "makePaymentWithRetry flow"
                )
                // Pending returns the intent unstarted, together with the track id and premium
                // checkout info from the response.
                callback.onResult(
                    MakePaymentWithRetryCompleteInfo.Pending(
                        intent = intent,
                        premiumCheckoutInfo = makePaymentResponse.premiumCheckoutInfo,
                        trackId = makePaymentResponse.transaction?.trackId
                    )
                )
            }
            "failed" -> {
                handler.trackMakePaymentFlow(
                    paymentRequest,
                    instrument,
                    FlowState.FLOW_STATE_STATUS_FAILED,
                    makePaymentResponse = makePaymentResponse,
                    statusCode = response.code(),
                    message = "makePaymentWithRetry flow"
                )
                // The failure is reported as retryable and carries the server's message and track
                // id.
                callback.onResult(
                    MakePaymentWithRetryCompleteInfo.RetryPayment(
                        RetryPaymentRequest(trackId = makePaymentResponse.transaction?.trackId, message = makePaymentResponse.message),
                        premiumCheckoutInfo = makePaymentResponse.premiumCheckoutInfo
                    )
                )
            }
            "success" -> {
                // On success the callback runs before SUCCESS is tracked. The pending and failed
                // branches do the reverse.
                callback.onResult(
                    MakePaymentWithRetryCompleteInfo.Success(premiumCheckoutInfo = makePaymentResponse.premiumCheckoutInfo, trackId = makePaymentResponse.transaction?.trackId)
                )
                handler.trackMakePaymentFlow(
                    paymentRequest,
                    instrument,
                    FlowState.FLOW_STATE_STATUS_SUCCESS,
                    makePaymentResponse = makePaymentResponse,
                    statusCode = response.code(),
                    message = "makePaymentWithRetry flow"
                )
            }
            else -> {
                callback.onResult(MakePaymentWithRetryCompleteInfo.Unknown())
            }
        }
    }
}
