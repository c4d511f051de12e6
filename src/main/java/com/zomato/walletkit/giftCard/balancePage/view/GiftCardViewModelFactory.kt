/*
 * Builds the gift-card balance view model for the claim fragment, whatever class is requested. It
 * creates the Retrofit API service for the fragment's serviceType, wraps it in the repository, and
 * passes on the fragment's initModel. serviceType must be non-null before create runs, or the
 * non-null assertions throw.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.giftCard.balancePage.api.GiftCardBalanceApiService
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepositoryImpl
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModelImpl

@Suppress("UNCHECKED_CAST")
class GiftCardViewModelFactory(private val fragment: GiftCardClaimFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createRetrofitService(GiftCardBalanceApiService::class.java, fragment.serviceType!!)
        // The unchecked cast returns this view model even when modelClass names another type.
        return GiftCardBalanceViewModelImpl(
            GiftCardBalanceRepositoryImpl(
                service, fragment.serviceType!!
            ),
            claimInitModel = fragment.initModel,
            serviceType = fragment.serviceType!!
        ) as T
    }
}
