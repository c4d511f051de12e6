/*
 * Posts the outcome of the add-VPA call to the repository's addVpaLiveData. A 2xx reply with a
 * body yields a success Resource holding that body; any other reply, or a thrown failure, yields
 * an error Resource.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource

import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse.AddVpaResponse

import retrofit2.Call
import retrofit2.Response

class VpaCallback(val repository: PaymentOptionsRepository): APICallback<AddVpaResponse?>() {

    override fun handleFailure(call: Call<AddVpaResponse?>, e: Throwable?) {
        repository.addVpaLiveData.setValue(Resource.error())
    }

    override fun handleResponse(call: Call<AddVpaResponse?>, response: Response<AddVpaResponse?>) {
        // Every path sets a value, so observers always hear back, unlike with
        // InitializeSdkCallback.
        if (response.isSuccessful && response.body() != null) {
            repository.addVpaLiveData.setValue(response.body()?.let { Resource.success(it) })
        } else repository.addVpaLiveData.setValue(Resource.error())
    }
}
