/*
 * Turns the result of the touch point request into a Resource on the repository's touchPointData.
 * Only a successful HTTP response with status "success" and non-null touchPointData publishes
 * success; anything else publishes an error.
 */
package payments.zomato.paymentkit.adcbtouchpoints.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Call
import retrofit2.Response

class TouchPointsCallback(
    private val repository: TouchPointsRepository
) : APICallback<ApiResponse<TouchPointResponse>>() {
    override fun handleFailure(call: Call<ApiResponse<TouchPointResponse>>, throwable: Throwable?) {
        repository.touchPointData.setValue(Resource.error())
    }

    override fun handleResponse(
        call: Call<ApiResponse<TouchPointResponse>>,
        response: Response<ApiResponse<TouchPointResponse>>
    ) {
        val body = response.body()
        val data = body?.data
        if (response.isSuccessful && data != null && data.status == "success" && data.touchPointData != null) {
            repository.touchPointData.setValue(Resource.success(data.touchPointData))
        } else {
            // A 2xx response that fails these checks goes through handleFailure with a null
            // throwable, so it shows as the same error state as a network failure.
            this.handleFailure(call, null)
        }
    }
}
