/*
 * Turns repository results into view-model state. The branch fixed at construction decides how the
 * untyped value is cast and which LiveData it updates. Branch 0 handles a payment status response,
 * 1 a complete-payment failure and 2 a resend response. Any other branch, such as the 3 used by
 * the view model, handles a resend failure message. Every branch first clears its loading flag, so
 * the screen stops waiting whatever the outcome. Values are set through the LiveData value setter,
 * which must run on the main thread.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import payments.zomato.paymentkit.models.completePayment.PaymentStatusResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.tracking.PaymentTracker

class ResultHandler(
    private val viewModel: NativeOTPActivityViewModel,
    /**
     * Selects which repository result this handler processes.
     */
    private val branch: Int,
) : Function1<Any?, Unit> {

    /**
     * A value of the wrong type for the branch makes the cast throw ClassCastException; a null
     * passes the nullable cast.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // Payment status result handler
                val data = p1 as PaymentStatusResponse?
                viewModel.isLoading.value = false

                // A null response only clears loading. Status codes other than 0 and 1 likewise do
                // nothing after that.
                if (data != null) {
                    when (data.getStatusCode()) {
                        // Status 1 is logged as a failed flow. The server's display message is
                        // passed on if present; otherwise only the code 1 is.
                        1 -> {
                            PaymentTracker.trackPaymentEvent(
                                EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                                paymentApiStatus = PaymentTracker.toPaymentApiStatus(
                                    data.status
                                ),
                                flowState = FlowState.FLOW_STATE_STATUS_FAILED,
                                orderId = viewModel.nativeOTPInitModel.orderId,
                                pspId = viewModel.nativeOTPInitModel.trackId,
                                pspVersion = "v2/sdk/complete_payment",
                                appOrderSubType = data.message,
                                paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                                paymentRequestId = viewModel.nativeOTPInitModel.amount,
                                currency = data.displayErrorMessage
                            )
                            viewModel.statusObj.value = data.displayErrorMessage?.let {
                                NativeOTPStatusObj.MessageStatus(it)
                            } ?: NativeOTPStatusObj.CodeStatus(1)
                        }

                        // Status 0 is logged as a success, and the response's trackId is what gets
                        // written to failureReason.
                        0 -> {
                            PaymentTracker.trackPaymentEvent(
                                EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                                paymentApiStatus = PaymentTracker.toPaymentApiStatus(
                                    data.status
                                ),
                                flowState = FlowState.FLOW_STATE_STATUS_SUCCESS,
                                orderId = viewModel.nativeOTPInitModel.orderId,
                                pspId = viewModel.nativeOTPInitModel.trackId,
                                pspVersion = "v2/sdk/complete_payment",
                                appOrderSubType = data.message,
                                paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                                paymentRequestId = viewModel.nativeOTPInitModel.amount,
                                currency = data.displayErrorMessage
                            )
                            viewModel.failureReason.value = data.trackId
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }

            1 -> {
                // Complete-payment API failure handler
                viewModel.isLoading.value = false
                // p1 is ignored here, so the outcome is always the unknown status with code 4.
                viewModel.statusObj.value = NativeOTPStatusObj.UnknownStatus(4)
                // Logged as an API failure, with a fixed marker string in place of a server
                // message.
                PaymentTracker.trackPaymentEvent(
                    EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    flowState = FlowState.FLOW_STATE_API_FAILED,
                    orderId = viewModel.nativeOTPInitModel.orderId,
                    pspId = viewModel.nativeOTPInitModel.trackId,
                    pspVersion = "v2/sdk/complete_payment",
                    paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    paymentRequestId = viewModel.nativeOTPInitModel.amount,
                    currency = "failWithoutDisplayingError"
                )
            }

            2 -> {
                // Resend-result handler
                val data = p1 as ResendOTPResponse?
                viewModel.isResendLoading.value = false
                val message = data?.message
                val retryCount = data?.retryCount

                // The response, its message and its retryCount must all be present. If any is
                // missing, only the loading flag is cleared: no toast and no timer restart.
                if (data != null && message != null && retryCount != null) {
                    viewModel.toastMessage.value = message
                    // For example, retryCount 2 sets flowId to 2. The timer then restarts from the
                    // full timeout, and otpSent is set to true.
                    viewModel.flowId = retryCount
                    viewModel.startTimer()
                    viewModel.otpSent.value = true
                }
            }

            else -> {
                // Resend failure handler
                val message = p1 as String?
                viewModel.isResendLoading.value = false
                // A null message falls back to the fixed text "Resend Failed".
                viewModel.toastMessage.value = message ?: "Resend Failed"
            }
        }
    }
}
