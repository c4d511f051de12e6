/*
 * Receives the result of a make-payment API call and turns it into one PaymentCompleteResult for
 * the TopUpPaymentListener. Along the way it records flow states on ProcessPaymentHandlerImpl and
 * events on PaymentTracker. A transport failure or an unusable HTTP response ends as status
 * unknown, and a usable body is routed by its status string. For "pending", PaymentFlowLauncher
 * resolves an intent that is handed to the listener rather than started. Every path calls
 * onPaymentComplete exactly once.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import payments.zomato.paymentkit.flowfactory.helper.PaymentFlowLauncher
import payments.zomato.paymentkit.makePayment.PaymentCompleteResult
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity.TopUpPaymentListener
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call
import retrofit2.Response

class MakePaymentCallback(
    private val handler: ProcessPaymentHandlerImpl,
    private val request: PaymentRequest,
    private val instrument: PaymentInstrument,
    private val listener: TopUpPaymentListener,
    private val activity: Activity
) : APICallback<MakePayment>() {

    /**
     * Called when no HTTP response arrived. The throwable may be null, so the event tag falls back
     * to an empty string and the error message and code to null.
     */
    override fun handleFailure(call: Call<MakePayment>, throwable: Throwable?) {
        PaymentTracker.trackSimpleEvent(
            "SdkMakePaymentCallFailure",
            request.paymentsHash,
            request.amount,
            tag = throwable?.message ?: "",
        )

        handler.trackMakePaymentFlow(
            request,
            instrument,
            FlowState.FLOW_STATE_API_FAILED,
            errorMessage = throwable?.message,
            message = "inside onFailureImpl : makePayment",
            errorCode = throwable?.javaClass?.canonicalName,
            stackTraceString = Log.getStackTraceString(throwable)
        )
        listener.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.unknown))
    }

    override fun handleResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
        // The payload sits one level inside the body. A missing body and a missing inner response
        // both give null here.
        val makePaymentResponse = response.body()?.response

        // Retrofit's isSuccessful is true only for codes 200–299. For example, a 500, or a 200
        // with no inner payload, takes this branch. The state is still API_COMPLETED because the
        // server did answer.
        if (!response.isSuccessful || makePaymentResponse == null) {
            PaymentTracker.trackEvent(
                "SdkMakePaymentCallFailure",
                request.paymentsHash,
                request.amount,
                response.code().toString(),
                tag = "Either response body is null or response code is not in range of 200-300"
            )

            handler.trackMakePaymentFlow(
                request,
                instrument,
                FlowState.FLOW_STATE_API_COMPLETED,
                makePaymentResponse = makePaymentResponse,
                message = "Either response body is null or response code is not in range of 200-300",
                statusCode = response.code()
            )
            listener.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.unknown))
            return
        }

        // From here the local val is smart-cast to non-null, so its fields are read without
        // further checks.
        handler.trackMakePaymentFlow(
            request,
            instrument,
            FlowState.FLOW_STATE_API_COMPLETED,
            makePaymentResponse = makePaymentResponse,
            statusCode = response.code(),
            message = "makePaymentResponse is non null"
        )

        PaymentTracker.trackEvent(
            "SdkMakePaymentCallSuccess",
            request.orderId,
            request.paymentsHash,
            makePaymentResponse.transaction?.trackId,
            tag = makePaymentResponse.status
        )

        // Statuses are matched as exact, case-sensitive strings, so "Pending" would fall to else.
        when (makePaymentResponse.status) {
            "pending" -> {
                val paymentFlowLauncher = PaymentFlowLauncher(
                    activity,
                    makePaymentResponse,
                    request,
                    instrument
                )
                // The intent is only resolved here. It goes to the listener as pendingIntent for
                // the caller to launch.
                val intent = paymentFlowLauncher.resolveIntent()
                handler.trackMakePaymentFlow(
                    request,
                    instrument,
                    FlowState.FLOW_STATE_STATUS_PENDING,
                    makePaymentResponse = makePaymentResponse,
                    statusCode = response.code(),
                    message = "inside makePaymentResponse func."
                )
                // valueOf looks up the enum constant whose name equals the status text exactly. A
                // missing constant makes it throw IllegalArgumentException.
                listener.onPaymentComplete(
                    PaymentCompleteResult(
                        PaymentCompleteStatus.valueOf(makePaymentResponse.status),
                        pendingIntent = intent
                    )
                )
            }
            "success", "failed" -> {
                // The listener is told the outcome before the state is tracked. failedMessage
                // carries the server message for either status.
                listener.onPaymentComplete(
                    PaymentCompleteResult(
                        PaymentCompleteStatus.valueOf(makePaymentResponse.status),
                        failedMessage = makePaymentResponse.message
                    )
                )
                // Only "success" or "failed" reach this block, so exactly one of the two trackings
                // runs.
                if (makePaymentResponse.status == "success") {
                    handler.trackMakePaymentFlow(
                        request,
                        instrument,
                        FlowState.FLOW_STATE_STATUS_SUCCESS,
                        makePaymentResponse = makePaymentResponse,
                        statusCode = response.code(),
                        message = "inside makePaymentResponse func."
                    )
                } else if (makePaymentResponse.status == "failed") {
                    handler.trackMakePaymentFlow(
                        request,
                        instrument,
                        FlowState.FLOW_STATE_STATUS_FAILED,
                        makePaymentResponse = makePaymentResponse,
                        statusCode = response.code(),
                        message = "inside makePaymentResponse func."
                    )
                }
            }

            else -> {
                // Any other status, including null, is tracked as UNSPECIFIED and reported as
                // unknown.
                handler.trackMakePaymentFlow(
                    request,
                    instrument,
                    FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                    makePaymentResponse = makePaymentResponse,
                    statusCode = response.code(),
                    message = "inside makePaymentResponse func."
                )
                listener.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.unknown))
            }
        }
    }
}
