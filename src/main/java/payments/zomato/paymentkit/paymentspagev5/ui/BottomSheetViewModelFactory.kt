/*
 * Builds the payments view model for the sheet by wiring a retrofit API service into the
 * repository. It also passes the sheet's initial model and an interaction provider bound to its
 * activity.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsV5RepositoryImpl

class BottomSheetViewModelFactory(val sheet: PaymentOptionsBottomSheet) : ViewModelProvider.Factory {

    /**
     * Returns PaymentsOptionsViewModelImpl whatever modelClass requests. The unchecked cast only
     * fails where the caller uses the result as another type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = RetrofitHelper.createRetrofitService(PaymentsV5ApiService::class.java, "payments")
        val paymentsRepositoryImpl = PaymentsV5RepositoryImpl(apiService)
        // The sheet's initialModel must be set and the sheet attached to an activity before the
        // first view model request, or the !! throws.
        val initModel = sheet.initialModel!!
        val activity = sheet.activity!!
        val paymentsSnippetInteractionProviderImpl = PaymentsSnippetInteractionProviderImpl(activity)
        return PaymentsOptionsViewModelImpl(
            paymentsRepositoryImpl,
            initModel,
            paymentsSnippetInteractionProviderImpl
        ) as T
    }
}
