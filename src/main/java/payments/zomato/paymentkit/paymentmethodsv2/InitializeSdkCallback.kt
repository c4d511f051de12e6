/*
 * Delivers the getCountryDetails result to the repository: a usable reply is posted to
 * countryDetailsLiveData as a success Resource, and nothing else is ever posted.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource

import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.network.APICallback

import retrofit2.Call
import retrofit2.Response

class InitializeSdkCallback(val repository: PaymentOptionsRepository): APICallback<InitializeSdkModels.CountryDetailsResponse?>() {

    // Failures are ignored; the country details stay unset.
    override fun handleFailure(call: Call<InitializeSdkModels.CountryDetailsResponse?>, t: Throwable) {

    }

    override fun handleResponse(call: Call<InitializeSdkModels.CountryDetailsResponse?>, response: Response<InitializeSdkModels.CountryDetailsResponse?>) {
        // All three checks must pass: a 2xx status, a non-null body and non-null data. A 2xx reply
        // with null data is dropped like a failure, leaving observers with the earlier value.
        if (response.body() != null && response.isSuccessful && response.body()!!.data != null) response.body()?.let { repository.countryDetailsLiveData.setValue(Resource.success(it)) }
    }
}
