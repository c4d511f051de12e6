/*
 * Catches uncaught exceptions from dashboard coroutines and logs and reports each one. It then
 * posts an error resource to the view model's refreshLD, so that observers of the list see the
 * failure instead of items.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.WalletKitUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Pass CoroutineExceptionHandler.Key so that the element is stored under the handler key that
 * coroutines look up.
 */
class ZWalletDashboardExceptionHandler(
    errorHandler: CoroutineExceptionHandler.Key,
    private val viewModel: ZWalletDashboardViewModelImpl
) : AbstractCoroutineContextElement(errorHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        AtomicLibInit.logException(Exception(exception))

        WalletKitUtils.reportError(
            "ZWalletDashboardFragment",
            exception.localizedMessage,
            exception = exception
        )

        // postValue is used because the handler may run off the main thread. The message may be
        // null.
        viewModel.refreshLD.postValue(Resource.error(exception.message))

    }
}
