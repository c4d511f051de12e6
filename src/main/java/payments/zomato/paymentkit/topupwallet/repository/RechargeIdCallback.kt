/*
 * Publishes the outcome of the recharge-order request on the repository's rechargeIdResource. Only
 * a successful response whose ApiResponse body has non-null data yields Resource.success with that
 * RechargeOrderResponse. Any other response, or a failed call, yields Resource.error.
 */
package payments.zomato.paymentkit.topupwallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.topupwallet.model.RechargeOrderResponse
import retrofit2.Call
import retrofit2.Response

class RechargeIdCallback(val repository: TopUpRepository) :
    APICallback<ApiResponse<RechargeOrderResponse?>>() {
    override fun handleFailure(call: Call<ApiResponse<RechargeOrderResponse?>>, t: Throwable?) {
        repository.rechargeIdResource.setValue(Resource.error())
    }

    override fun handleResponse(
        call: Call<ApiResponse<RechargeOrderResponse?>>,
        response: Response<ApiResponse<RechargeOrderResponse?>>
    ) {
        val rechargeOrderResponse = response.body()
        if (response.isSuccessful && rechargeOrderResponse?.data != null) {
            repository.rechargeIdResource.setValue(
                Resource.success(rechargeOrderResponse.data!!)
            )
        } else {
            // A 2xx response with null data is handled like a failed call, with no throwable
            // passed.
            handleFailure(call, null)
        }

    }
}
