/*
 * Builds the balance screen's view model by creating the Retrofit API service and the repository
 * for the fragment's serviceType and passing them, with the fragment's initModel, to
 * GiftCardBalanceViewModelImpl. serviceType must be set before create runs, because each use
 * forces it non-null. The result is cast to T whatever modelClass asks for.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.giftCard.balancePage.api.GiftCardBalanceApiService
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepositoryImpl
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModelImpl

class GiftCardBalanceViewModelFactory(
    val fragment: GiftCardBalanceFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = RetrofitHelper.createRetrofitService(GiftCardBalanceApiService::class.java, fragment.serviceType!!)
        val repository = GiftCardBalanceRepositoryImpl(apiService, fragment.serviceType!!)
         return GiftCardBalanceViewModelImpl(
            repository,
             fragment.initModel,
             serviceType = fragment.serviceType!!
        ) as T
    }
}
