/*
 * Creates the cart view model from the fragment's current state. It builds a dashboard repository
 * over a Retrofit API service for the fragment's serviceType, then a payment helper sharing that
 * repository and the init model. serviceType is force-unwrapped three times, so create throws if
 * it is unset when the provider first asks for the view model.
 */
package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletApiService
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardRepositoryImpl
import java.lang.ref.WeakReference

class CartViewModelFactory( val fragment: ZWalletCartFragment ) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = ZWalletDashboardRepositoryImpl(
                RetrofitHelper.createRetrofitService(
                        ZWalletApiService::class.java,
                        fragment.serviceType!!
                ),
                fragment.serviceType!!
        )

        // Only a weak reference to the context is kept, so the helper does not keep it alive. If
        // the fragment has no context at this point, the reference holds null.
        val paymentHelper = ZWalletCartPaymentHelperImpl(
            WeakReference(fragment.context),
            repo,
            fragment.initModel
        )

        // The requested modelClass is ignored: this implementation is returned and cast to
        // whatever T the caller asked for.
        return ZWalletBaseCartVMImpl(
            repo,
            paymentHelper, fragment.initModel, fragment.serviceType!!
        ) as T
    }
}
