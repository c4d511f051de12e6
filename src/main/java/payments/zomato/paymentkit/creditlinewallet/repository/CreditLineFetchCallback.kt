/*
 * Maps the credit line sign-up fetch result onto the repository's balance LiveData. It posts
 * success with the inner data only when HTTP succeeded and that data's status is "success".
 * Otherwise it posts an error with no message, using setValue on the main thread.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Call
import retrofit2.Response

class CreditLineFetchCallback(val repository: CreditLineWalletRepository) :
    APICallback<ApiResponse<CreditLineSignUpData>>() {

    /**
     * The throwable is dropped, so every failure yields the same message-less error.
     */
    override fun handleFailure(
        call: Call<ApiResponse<CreditLineSignUpData>>,
        t: Throwable?
    ) = repository.mutableBalance.setValue(Resource.error())

    override fun handleResponse(
        call: Call<ApiResponse<CreditLineSignUpData>>,
        response: Response<ApiResponse<CreditLineSignUpData>>
    ) {
        val userBalanceData = response.body()

        when {
            response.isSuccessful &&
                userBalanceData != null &&
                userBalanceData.data?.status == "success" -> {
                // The !! cannot throw here, because the status comparison above is false whenever
                // data is null.
                repository.mutableBalance.setValue(Resource.success(userBalanceData.data!!))
            }
            else -> {
                handleFailure(call, null)
            }
        }
    }
}
