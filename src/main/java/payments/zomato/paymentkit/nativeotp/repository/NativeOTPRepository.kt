package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.models.completePayment.PaymentStatusResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Holds LiveData that the callbacks post into, so observers receive each payment, close, resend
 * and status result.
 */
class NativeOTPRepository {
    val completePaymentResult = MutableLiveData<PaymentStatusResponse>()
    val closeEvent = MutableLiveData<Unit>()
    val resendResult = MutableLiveData<ResendOTPResponse>()
    val statusMessage = MutableLiveData<String>()

    /**
     * Asks the server for a new OTP with the form's fields; the answer comes back in
     * [resendResult], a failure as a message in [statusMessage]. Nothing is sent while the payment
     * service is not set up.
     */
    fun resendOTP(builder: FormBody.Builder) {
        PaymentSdk.paymentsService?.resendOTP(builder.build())?.enqueue(ResendOTPCallback(this))
    }

    companion object {
        // Logs one complete-payment event tagged with the native OTP flow type and the
        // complete_payment endpoint, so every caller reports it the same way.
        @JvmStatic
        fun trackCompletePaymentFlow(
            repo: NativeOTPRepository,
            flowState: FlowState,
            trackId: String?,
            orderId: String?,
            amount: String?,
            source: String,
            otpMessage: String?,
            premiumCheckoutFlow: Boolean?,
            responseBody: PaymentStatusResponse.ResponseWrapper? = null,
            message: String? = null,
            code: Int? = null,
            failureMessage: String? = null,
            stackTrace: String? = null,
            exceptionName: String? = null
        ) {
            PaymentTracker.trackPaymentEvent(
                eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                // The tracker's slots are positional: each value goes to the slot of its place in
                // the tracking method's argument list.
                paymentApiStatus = PaymentTracker.toPaymentApiStatus(responseBody?.response?.status),
                flowState = flowState,
                paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                orderId = orderId,
                paymentRequestId = amount,
                pspId = trackId,
                pspVersion = "v2/sdk/complete_payment",
                page = source,
                appType = otpMessage,
                appOrderSubType = responseBody?.response?.message,
                platformConfigVersion = code,
                orderedCartId = message,
                currency = failureMessage,
                buildType = stackTrace,
                serviceType = exceptionName,
                isCorrectlyEdaFlagged = premiumCheckoutFlow
            )
        }
    }
}
