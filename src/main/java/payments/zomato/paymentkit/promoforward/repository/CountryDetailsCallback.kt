/*
 * Posts a fetched country-details response to the repository's countryDetails LiveData as a
 * success Resource. Only a successful response with both a body and non-null data is posted.
 * Failures and empty bodies leave the LiveData untouched, so observers never see a loading or
 * error state from this callback.
 */
package payments.zomato.paymentkit.promoforward.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class CountryDetailsCallback(
    private val repository: NoneEligibleRepository
) : APICallback<InitializeSdkModels.CountryDetailsResponse>() {

    override fun handleFailure(call: Call<InitializeSdkModels.CountryDetailsResponse>, t: Throwable) {
        // do nothing
    }

    override fun handleResponse(
        call: Call<InitializeSdkModels.CountryDetailsResponse>,
        response: Response<InitializeSdkModels.CountryDetailsResponse>
    ) {
        response.body()?.let { resp ->
            if (response.isSuccessful && resp.data != null) {
                repository.countryDetails.setValue(Resource.success(resp))
            }
        }
    }
}
