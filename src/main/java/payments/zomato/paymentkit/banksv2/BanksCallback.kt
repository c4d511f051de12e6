/*
 * Turns the outcome of the bank list call into a Resource on the repository's resourceLiveData. A
 * successful response with a body becomes success, while an unsuccessful status, a null body or a
 * transport failure becomes an error carrying no data.
 */
package payments.zomato.paymentkit.banksv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.banksv2.response.BanksResponse
import retrofit2.Call
import retrofit2.Response

class BanksCallback(
    val repository: BankOptionsRepository
) : APICallback<ApiResponse<BanksResponse>?>() {

    override fun handleResponse(
        call: Call<ApiResponse<BanksResponse>?>,
        response: Response<ApiResponse<BanksResponse>?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            repository.resourceLiveData.setValue(response.body()?.let { Resource.success(it) })
        } else {
            // Routing through handleFailure makes HTTP errors and call failures post the same
            // error resource.
            handleFailure(call, null)
        }
    }
    override fun handleFailure(call: Call<ApiResponse<BanksResponse>?>?, t: Throwable?) {
        repository.resourceLiveData.setValue(Resource.error())
    }
}
