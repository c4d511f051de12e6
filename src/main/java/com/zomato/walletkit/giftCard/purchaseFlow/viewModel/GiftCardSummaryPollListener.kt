/*
 * Listener for order summary polling whose data and error callbacks both do nothing, so results
 * and failures are ignored here.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData

class GiftCardSummaryPollListener : LifecycleAwarePoller.PollerListener<GiftCardOrderSummaryApiData?> {
    override fun onData(data: GiftCardOrderSummaryApiData?) {

    }

    override fun onError(exception: Exception) {

    }
}
