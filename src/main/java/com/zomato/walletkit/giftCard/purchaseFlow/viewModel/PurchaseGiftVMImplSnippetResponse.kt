package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal suspend fun PurchaseGiftVMImpl.awaitSnippetResponse() {
    // The card id is read once at start; later setPageTitle calls do not change this poller.
    val cardId = pendingCardId

    // Never resumed here; the poller runs until the coroutine is cancelled
    suspendCancellableCoroutine<Unit> { continuation ->

        val pollRef = Ref.ObjectRef<Int?>()

        val poller = GiftCardOrderSummaryPoller(
            this@awaitSnippetResponse,
            cardId,
            pollRef,
        )

        poller.explicitStart(pollerListener = GiftCardSummaryPollListener(), initialDelay = 0L)
        // Stopping the poller on cancellation is the only cleanup, since the continuation is never
        // resumed.
        continuation.invokeOnCancellation {
            poller.stop()
        }
    }
}

/**
 * Starts [awaitSnippetResponse] in the view model's scope without waiting for it; the resource
 * handler calls this before it posts the order summary list.
 */
fun PurchaseGiftVMImpl.launchSnippetResponse() {
    viewModelScope.launch { awaitSnippetResponse() }
}
