/*
 * Observer for the order summary fragment's loading and empty states. Mode 0 shows the loading
 * view only for a true flag. Any other mode shows the no-content view for a non-null type, hides
 * it otherwise, and passes a null type as -1.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View

class GiftCardOrderSummaryStateCallbackFunction(val fragment: GiftCardOrderSummaryFragment, val mode:
Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (mode) {
            0 -> {
                val loading = t as Boolean?
                fragment.loadingView?.visibility = if (loading == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> {
                val noContentType = t as Int?
                fragment.noContentView?.visibility = if (noContentType != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                fragment.noContentView?.setNoContentViewType(noContentType ?: -1)
            }
        }
    }
}
