package payments.zomato.paymentkit.banksv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.banksv2.response.BanksResponse
import payments.zomato.paymentkit.network.ApiResponse

/**
 * Fetches the banks of one type and holds the answer: loading first, then what BanksCallback
 * posts (the response on success, an error otherwise).
 */
class BankOptionsRepository {
    val resourceLiveData = MutableLiveData<Resource<ApiResponse<BanksResponse>>>()
    val banksLiveData: LiveData<Resource<ApiResponse<BanksResponse>>>
        get() = resourceLiveData

    /**
     * With no payments service no request is made, so the value stays at loading.
     */
    fun fetchBanks(requestBody: FormBody) {
        resourceLiveData.setValue(Resource.loading())
        PaymentSdk.getPaymentsService()?.fetchBanks(requestBody)?.enqueue(BanksCallback(this))
    }
}
