package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse

/**
 * Holds the results of the promo payment options sheet's calls: the user's country details (phone
 * and email, which prefill the options that link an account) and the answer to adding a VPA. The
 * callbacks post into the mutable live data; the view model observes the read-only views.
 */
class PaymentOptionsRepository {
    val countryDetailsLiveData = MutableLiveData<Resource<InitializeSdkModels.CountryDetailsResponse>>()
    val userDetailsLiveData: LiveData<Resource<InitializeSdkModels.CountryDetailsResponse>>
        get() = countryDetailsLiveData

    val addVpaLiveData = MutableLiveData<Resource<UpiCollectResponse.AddVpaResponse>>()
    val paymentOptionsLiveData: LiveData<Resource<UpiCollectResponse.AddVpaResponse>>
        get() = addVpaLiveData

    /**
     * Posts loading, then sends the VPA; VpaCallback posts the answer. With no payments service
     * no request is made and the value stays at loading.
     */
    fun addVpa(formBody: FormBody) {
        addVpaLiveData.setValue(Resource.loading())
        PaymentSdk.getPaymentsService()?.addVPA(formBody)?.enqueue(VpaCallback(this))
    }
}
