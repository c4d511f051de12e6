/*
 * Observer callback for the landing fragment's state, branching on the constructor mode. Mode 0
 * treats the value as a loading flag and shows the progress view only when it is true. Any other
 * mode treats the value as a no-content type and shows the no-content view when it is non-null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.walletkit.R

class GiftCardLandingStateCallback(val fragment: GiftCardLandingPageFragment, val mode:
Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when(mode) {
            0 -> {
                val progress = t as Boolean?
                fragment.progressView?.visibility = if (progress == true) {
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
                fragment.noContentView?.apply {
                    // A null type is passed as -1 while the view is hidden, and the retry button
                    // is rebound on every call, even when the view is hidden.
                    setNoContentViewType(noContentType ?: -1)
                    setRefreshButton(
                            fragment.getString(R.string.retry_generic),
                            OnViewClickListener(MultiEventDispatcher(fragment, 19)::onClick)
                    )
                }
            }
        }
    }
}
