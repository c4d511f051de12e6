/*
 * Builds the payment options view model for a fragment. Each create call makes a new Retrofit
 * service for the payments API, wraps it in a repository and passes the fragment's initModel and
 * activity, so both must be set before create runs.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.commons.network.retrofit.RetrofitHelper

import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsV5RepositoryImpl

class PaymentOptionsViewModelFactory(val fragment: PaymentOptionsFragment) : ViewModelProvider.Factory {
  /**
   * modelClass is not checked, and the payments view model is returned for any requested class.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val paymentsV5ApiService =
        RetrofitHelper.createRetrofitService(PaymentsV5ApiService::class.java, "payments")
    return PaymentsOptionsViewModelImpl(
        PaymentsV5RepositoryImpl(paymentsV5ApiService),
        fragment.initModel!!,
        PaymentsSnippetInteractionProviderImpl(fragment.activity!!)
    ) as T
  }
}
