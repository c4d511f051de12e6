/*
 * Creates the gift cart view model for a GiftCartFragment. A Retrofit API service keyed by the
 * fragment's service type feeds a remote source. That source is shared by the view model and by
 * the payment helper. A curator is created here too, and the last view model argument is null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCartApiService
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartCuratorImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartPaymentHelperImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartRemoteSourceImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModelImpl
import android.content.Context
import java.lang.ref.WeakReference

class GiftCartViewModelFactory(private val fragment: GiftCartFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws if the fragment has no serviceType yet, so the factory must only be used after
        // that value is set.
        val serviceType = fragment.serviceType!!
        val api = RetrofitHelper.createRetrofitService(
            GiftCartApiService::class.java,
            serviceType
        )
        val remoteSource = GiftCartRemoteSourceImpl(api, fragment.serviceType!!)
        val curator = GiftCartCuratorImpl()
        val paymentHelper = GiftCartPaymentHelperImpl(
            // A fragment not yet attached gives an empty reference.
            WeakReference<Context>(fragment.context),
            remoteSource
        )
        // modelClass is never inspected and the cast is unchecked. A request for any type that
        // GiftCartViewModelImpl does not satisfy fails where the result is used.
        return GiftCartViewModelImpl(
            remoteSource,
            curator,
            paymentHelper,
            null
        ) as T
    }
}
