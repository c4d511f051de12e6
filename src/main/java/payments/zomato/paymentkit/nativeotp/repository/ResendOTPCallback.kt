/*
 * Turns the resend-OTP reply into repository LiveData: a usable reply sets resendResult to the
 * inner response, and anything else sets statusMessage to a fixed failure text.
 */
package payments.zomato.paymentkit.nativeotp.repository

import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class ResendOTPCallback(
    val repository: NativeOTPRepository
) : APICallback<ResendOTPResponse.Container>() {

    override fun handleFailure(
        call: Call<ResendOTPResponse.Container?>,
        t: Throwable?
    ) {
        repository.statusMessage.value = "Resend Failed"
    }

    override fun handleResponse(
        call: Call<ResendOTPResponse.Container?>,
        response: Response<ResendOTPResponse.Container?>?
    ) {
        // A null response, a non-2xx code or an empty body all count as failure.
        if (response != null && response.isSuccessful && response.body() != null) {
            repository.resendResult.value = response.body()?.responseContainer
        } else {
            handleFailure(call, null)
        }
    }
}
