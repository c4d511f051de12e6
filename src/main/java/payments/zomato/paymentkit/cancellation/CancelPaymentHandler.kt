/*
 * Sends a payment cancellation for the request's track id and reason code, and reports loading,
 * success or error through a LiveData. cancel() posts loading, builds the form and enqueues the
 * call. The callback treats a non-2xx reply, an empty body or a status other than "success" as a
 * failure. Each failure runs cancel() again until retryCount reaches 3, then posts error. Every
 * attempt is tracked with the current retryCount.
 */
package payments.zomato.paymentkit.cancellation

import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.Resource

import okhttp3.FormBody

import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.tracking.PaymentTracker

import retrofit2.Call
import retrofit2.Response

class CancelPaymentHandler(
    val request: CancellationRequest,
    val paymentsService: PaymentsService?
) {
    /**
     * Counts attempts starting at 1: failures on attempts 1 and 2 retry, so at most three requests
     * go out. It is never reset, so calling cancel() again after an error allows only one more
     * attempt.
     */
    var retryCount: Int = 1
    val mutableResult: MutableLiveData<Resource<Unit>>
    /**
     * Set in init to the same object as mutableResult, so observers of result see every value
     * posted.
     */
    val result: MutableLiveData<Resource<Unit>>

    fun cancel() {
        PaymentTracker.trackEventWithDefaults(
            "SDKCancelPaymentInitiated",
            request.trackId, retryCount.toString()
        )
        val builder = FormBody.Builder()
        PaymentHandlers.addFormField(builder, "track_id", request.trackId)
        PaymentHandlers.addFormField(builder, "reason_code", request.reasonCode)
        mutableResult.setValue(Resource.loading())
        // If paymentsService is null nothing is enqueued, and result stays at loading.
        paymentsService?.cancelPayment(builder.build())?.enqueue(object :
            APICallback<ApiResponse<CancelPaymentResponse>>() {
            override fun handleResponse(
                call: Call<ApiResponse<CancelPaymentResponse>>,
                response: Response<ApiResponse<CancelPaymentResponse>>
            ) {
                val apiResponse = response.body()
                if (!response.isSuccessful || apiResponse == null ||
                    apiResponse.data?.status != "success"
                ) {
                    // Bad replies go through the same retry path as network errors, with a null
                    // throwable.
                    handleFailure(call, null)
                    return
                }
                PaymentTracker.trackEventWithDefaults(
                    "SDKCancelPaymentSucceeded",
                    request.trackId, retryCount.toString()
                )
                mutableResult.setValue(Resource.success(Unit))
            }

            public override fun handleFailure(
                call: Call<ApiResponse<CancelPaymentResponse>>?,
                throwable: Throwable?
            ) {
                PaymentTracker.trackEventWithDefaults(
                    "SDKCancelPaymentFailed",
                    request.trackId, retryCount.toString()
                )
                // Worked example: fail at 1, so retry as 2; fail at 2, so retry as 3; fail at 3,
                // so post error.
                if (retryCount < 3) {
                    ++retryCount
                    cancel()
                } else {
                    mutableResult.setValue(Resource.error())
                }
            }
        })
    }

    init {
        mutableResult = MutableLiveData()
        result = mutableResult
    }
}
