/*
 * Builds the retry sheet's view model from a payments Retrofit service, a repository wrapping it
 * and the fragment's initModel.
 */
package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.viewmodel.RetryPaymentRepositoryImpl
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl

class RetryV2ViewModelFactory(private val fragment: RetryV2BottomSheetFragment) : ViewModelProvider.Factory {

    /**
     * Always returns RetryV2ViewModelImpl cast to T, whatever modelClass asks for, and creates a
     * new service and repository on every call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createRetrofitService(RetryV2ApiService::class.java, "payments")
        val repo = RetryPaymentRepositoryImpl(service)
        return RetryV2ViewModelImpl(repo, fragment.initModel) as T
    }
}
