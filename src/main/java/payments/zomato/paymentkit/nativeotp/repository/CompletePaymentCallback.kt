/*
 * Handles the reply to the native OTP complete-payment call. Each outcome is logged with
 * PaymentTracker and with NativeOTPRepository.trackCompletePaymentFlow, and is then pushed into
 * the repository's LiveData. A usable reply sets completePaymentResult. A transport error, a
 * non-2xx code, an empty body or a null response ends in handleFailure, which sets closeEvent. The
 * constructor values are used only as tracking data.
 */
package payments.zomato.paymentkit.nativeotp.repository

import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.zomato.commons.helpers.CommonUtils
import payments.zomato.paymentkit.models.completePayment.PaymentStatusResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call
import retrofit2.Response

class CompletePaymentCallback(
    val orderId: String,
    val noCvvFlow: Boolean?,
    val trackId: String,
    val repository: NativeOTPRepository,
    val amount: String?,
    val source: String,
    val otpMessage: String?,
    val premiumCheckoutFlow: Boolean?
) : APICallback<PaymentStatusResponse.ResponseWrapper>() {

    /**
     * Called by the network layer on a transport error, and by handleResponse with a null
     * throwable. Log.getStackTraceString returns an empty string for null, so those events carry
     * no trace.
     */
    override fun handleFailure(call: Call<PaymentStatusResponse.ResponseWrapper?>, t: Throwable?) {
        PaymentTracker.trackEventWithParams(
            "CompletePaymentCallFailed",
            Log.getStackTraceString(t),
            null,
            trackId,
            orderId
        )
        NativeOTPRepository.trackCompletePaymentFlow(
            repository,
            FlowState.FLOW_STATE_API_FAILED,
            trackId,
            orderId,
            amount,
            source,
            otpMessage,
            premiumCheckoutFlow,
            message = "inside onFailureImpl",
            failureMessage = t?.message,
            stackTrace = Log.getStackTraceString(t),
            exceptionName = t?.javaClass?.canonicalName
        )
        // Assigning LiveData.value must happen on the main thread, so this callback has to be
        // delivered there.
        repository.closeEvent.value = Unit
    }

    override fun handleResponse(
        call: Call<PaymentStatusResponse.ResponseWrapper?>,
        response: Response<PaymentStatusResponse.ResponseWrapper?>?
    ) {
        if (response != null) {
            // Success needs both a 2xx code and a non-null body, so a 2xx reply with no body goes
            // to the failure branch.
            if (response.isSuccessful && response.body() != null) {
                PaymentTracker.trackEventWithParams(
                    "CompletePaymentCallSuccess",
                    orderId,
                    CommonUtils.booleanToString(noCvvFlow),
                    response.body()?.response?.status,
                    trackId
                )
                NativeOTPRepository.trackCompletePaymentFlow(
                    repository,
                    FlowState.FLOW_STATE_API_COMPLETED,
                    trackId,
                    orderId,
                    amount,
                    source,
                    otpMessage,
                    premiumCheckoutFlow,
                    responseBody = response.body(),
                    code = response.code()
                )
                // Publishes the inner response, which can still be null if the wrapper holds none.
                repository.completePaymentResult.value = response.body()?.response
            } else {
                PaymentTracker.trackEventWithParams(
                    "CompletePaymentCallFailed",
                    null,
                    CommonUtils.booleanToString(noCvvFlow),
                    trackId,
                    orderId
                )
                // This is recorded as FLOW_STATE_API_COMPLETED with an explanatory message, and
                // handleFailure then records a second event as FLOW_STATE_API_FAILED.
                NativeOTPRepository.trackCompletePaymentFlow(
                    repo = repository,
                    flowState = FlowState.FLOW_STATE_API_COMPLETED,
                    trackId = trackId,
                    orderId = orderId,
                    amount = amount,
                    source = source,
                    otpMessage = otpMessage,
                    premiumCheckoutFlow = premiumCheckoutFlow,
                    responseBody = response.body(),
                    message = "Either response body is null or response code is not in range of 200-300",
                    code = response.code()
                )
                handleFailure(call, null)
            }
        } else {
            handleFailure(call, null)
        }
    }

}
