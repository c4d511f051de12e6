/*
 * Back-arrow click handler for the gift card balance page. If the GiftCardBalanceActivity it
 * resolves is not finishing or destroyed, it finishes that activity and so closes the page.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.View
import com.zomato.ui.atomiclib.utils.getActivity

internal class BalanceBackClickListener(private val activity: GiftCardBalanceActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.getActivity()?.let { host ->
            if (host is GiftCardBalanceActivity) {
                host.takeIf { !it.isFinishing and !it.isDestroyed }?.getActivity()?.finish()
            }
        }
    }
}
