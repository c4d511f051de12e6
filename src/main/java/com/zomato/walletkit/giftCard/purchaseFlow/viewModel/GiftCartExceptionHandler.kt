/*
 * Coroutine exception handler for the gift cart view model. On any failure other than
 * cancellation, it logs the error through the SDK communicator, clears the checkout-in-progress
 * flag and the payment progress, and posts a retry overlay.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.WalletKitUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GiftCartExceptionHandler(
    backingKey: CoroutineExceptionHandler.Key,
    private val viewModel: GiftCartViewModelImpl
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        backingKey
    ) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is neither logged nor shown to the
        // user.
        if (exception is CancellationException) return
        WalletKitSdk.communicator?.logError(exception)
        viewModel.apply {
            isCheckoutInProgress = false
            // postValue is used because the handler may run off the main thread.
            getPaymentInProgressLD().postValue(null)
            nitroOverlay.postValue(
                WalletKitUtils.buildOverlayData(
                    retryClickHandler = GiftCardActionFunction(this, 0)
                )
            )
        }
    }
}
